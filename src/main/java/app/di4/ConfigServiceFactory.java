/*
 * One provider class serves four products, and the kind code picks which one: an advertising
 * framework, a session context, an Appboy instance or a session manager. get() reads the single
 * upstream provider and casts its value and the stored module to the types that kind expects. It
 * then hands both to the matching static method. The module and provider given to the constructor
 * must match the kind, or the casts throw ClassCastException.
 */
package app.di4;

import android.content.Context;

import app.account.DatabaseHelper;
import app.advertising.AdvertisementFramework;
import app.books.BooksDbAdapter;
import app.config.AppConfiguration;
import app.data.SessionContext;
import app.session.SessionManager;
import app.util.AppUtils;

import com.appboy.Appboy;

import java.util.Objects;

import mo.Intrinsics;

public final class ConfigServiceFactory implements yn.a_2 {
    public final int kind;
    public final Object module;
    public final yn.a_2 provider;
    public ConfigServiceFactory(Object module, yn.a_2 provider, int kind) {
        this.provider = provider;
        this.kind = kind;
        this.module = module;
    }

    @Override
    public Object get() {
        // Any kind other than 0, 1 or 2 falls through to the session manager, so kinds 3 and 9
        // give the same result.
        switch (kind) {
            case 0:
                return selectConfig((ConfigPair) module,(AppConfiguration)provider.get());
            case 1:
                return provideSessionContext((ServicesModule)module,(BooksDbAdapter)provider.get());
            case 2:
                return provideAppboyInstance((AppUtils)module,(Context)provider.get());
            default:
                return provideSessionManager((ContextModule)module,(DatabaseHelper)provider.get());
        }
    }

    public static AdvertisementFramework selectConfig(ConfigPair instance,AppConfiguration appConfiguration) {
        // getClass throws NullPointerException on a null pair before the configuration is read.
        instance.getClass();
        Intrinsics.f(appConfiguration, "appConfiguration");
        // Example: with config.enabled true the second framework is returned, and with false the
        // first.
        AdvertisementFramework config =
                appConfiguration.config.enabled ?
                        instance.second :
                        instance.first;
        // If the chosen framework is null, this throws NullPointerException instead of handing
        // null to a consumer.
        Objects.requireNonNull(config, "Cannot return null from a non-@Nullable @Provides method");
        return config;
    }

    private static SessionContext provideSessionContext(ServicesModule module,BooksDbAdapter bookAdapter) {
        // The module's bookStore and bookService fields supply the first two constructor
        // arguments, and the adapter from the provider supplies the third.
        module.getClass();
        Intrinsics.f(bookAdapter, "booksDbAdapter");
        return new SessionContext(module.bookStore, module.bookService, bookAdapter);
    }

    public static Appboy provideAppboyInstance(AppUtils module,Context c) {
        module.getClass();
        Intrinsics.f(c, "context");
        // The instance comes from the Appboy library's getInstance for the given context rather
        // than being built here.
        Appboy instance = Appboy.getInstance(c);
        Intrinsics.e(instance, "getInstance(context)");
        return instance;
    }

    public static SessionManager provideSessionManager(ContextModule module,DatabaseHelper dbHelper) {
        module.getClass();
        Intrinsics.f(dbHelper, "context");
        // Each call builds a new SessionManager; the module is only checked for null.
        return new SessionManager(dbHelper);
    }

}
