/*
 * Implements a provider whose get call builds a books repository from one module and four source
 * providers. Each call resolves all four sources and checks them before choosing: when the
 * module's debugMode is true it returns a DefaultBooksRepository over them, otherwise an
 * OfflineBooksRepository that uses none of them.
 */
package app.di4;

import app.books.DefaultBooksRepository;
import books.OfflineBooksRepository;
import app.data.BookRepository;
import app.data.GeneralInfoContext;
import app.data.SessionContext;
import app.data.SettingsReader;

import java.util.Objects;

public final class BooksRepositoryProvider implements yn.a_2 {
    public final yn.a_2<SessionContext> booksLocal;
    public final yn.a_2<BookRepository> booksRemote;
    public final yn.a_2<GeneralInfoContext> licenseRemote;
    public final ServicesModule module;
    public final yn.a_2<SettingsReader> purchaseRemote;

    /**
     * The arguments fill booksRemote, booksLocal, licenseRemote and purchaseRemote in that order,
     * which differs from the field declaration order, so callers must pass them in this order.
     */
    public BooksRepositoryProvider(ServicesModule servicesModule, yn.a_2<BookRepository> provider, yn.a_2<SessionContext> provider2, yn.a_2<GeneralInfoContext> provider3, yn.a_2<SettingsReader> provider4) {
        this.module = servicesModule;
        this.booksRemote = provider;
        this.booksLocal = provider2;
        this.licenseRemote = provider3;
        this.purchaseRemote = provider4;
    }

    @Override
    public final Object get() {
        ServicesModule module = this.module;
        BookRepository booksRemoteDataSource = this.booksRemote.get();
        SessionContext booksLocalDataSource = this.booksLocal.get();
        GeneralInfoContext licenseRemoteDataSource = this.licenseRemote.get();
        SettingsReader purchaseRemoteDataSource = this.purchaseRemote.get();
        Objects.requireNonNull(module);
        mo.i_2.f(booksRemoteDataSource, "booksRemoteDataSource");
        mo.i_2.f(booksLocalDataSource, "booksLocalDataSource");
        mo.i_2.f(licenseRemoteDataSource, "licenseRemoteDataSource");
        mo.i_2.f(purchaseRemoteDataSource, "purchaseRemoteDataSource");
        // The sources are resolved and checked even when the offline repository is returned, so a
        // failing source provider fails this call either way.
        return module.debugMode ? new DefaultBooksRepository(booksRemoteDataSource, booksLocalDataSource, licenseRemoteDataSource, purchaseRemoteDataSource) : new OfflineBooksRepository();
    }
}
