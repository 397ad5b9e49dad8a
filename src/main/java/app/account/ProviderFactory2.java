/*
 * Builds, on each get call, the object selected by kind from one or two other yn.a_2 providers.
 * Each call asks the providers again and returns a new instance; nothing is cached. The static
 * factories fix kinds 0, 1 and 4. The module constructor fixes kind 3, which falls to the default
 * branch and builds a ContextHolder.
 */
package app.account;

import android.content.Context;

import app.books.BooksRepository;
import app.catalog.CatalogRepository;
import app.catalog.local.LocalCatalogSource;
import app.catalog.remote.RemoteCatalogSource;
import app.feed.ReachabilityService;
import app.newspaper.open.NewspaperOpener;

// Provider that builds the object selected by kind from the given providers.
public final class ProviderFactory2 implements yn.a_2 {

    /**
     * Kinds 0, 1, 2 and 4 have their own branch; 3 and any other value take the default branch.
     */
    public final int kind;
    public final yn.a_2 firstArg;
    /**
     * Typed Object because it holds either a yn.a_2 provider or a bs.a_2 module; the branches that
     * need it cast it to yn.a_2.
     */
    public final Object secondArg;

    public ProviderFactory2(
            yn.a_2 firstArg,
            yn.a_2 secondArg,
            int kind) {
        super();
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Kind 3 puts the module in secondArg; the default branch it reaches reads only firstArg.
     */
    public ProviderFactory2(bs.a_2 module, yn.a_2 firstArg) {
        super();
        this.kind = 3;
        this.secondArg = module;
        this.firstArg = firstArg;
    }

    @Override
    public final Object get() {
        // A provider returning the wrong type makes the cast in the chosen branch throw a
        // ClassCastException.
        switch (kind) {
            default:
                Context context = (Context)firstArg.get();

                return new ContextHolder(context);
            case 2:
                BooksRepository endpointProvider = (BooksRepository)firstArg.get();
                // Kind 2 needs a ServiceHolder from the second provider.
                ServiceHolder applicationService = (ServiceHolder)((yn.a_2)secondArg).get();

                return new NewspaperOpener(endpointProvider, applicationService);
            case 4:
                return new app.repo.AdRegistry((app.session.SessionManager) firstArg.get(), (api.ApiEndpoints) ((yn.a_2) secondArg).get());
            case 1:
                return new CatalogRepository(
                        (RemoteCatalogSource)firstArg.get(),
                        (LocalCatalogSource)((yn.a_2)secondArg).get()
                );
            case 0:
                return new ServiceReachabilityManager(
                        (ReachabilityService)firstArg.get(),
                        (ServiceHolder)((yn.a_2)secondArg).get()
                );
        }
    }

    // Creates a provider for ServiceReachabilityManager.
    public static ProviderFactory2 forReachability(
            yn.a_2 reachabilityProvider,
            yn.a_2 serviceProvider) {
        return new ProviderFactory2(reachabilityProvider, serviceProvider, 0);
    }

    // Creates a provider for CatalogRepository.
    public static ProviderFactory2 forCatalog(yn.a_2 remoteProvider, yn.a_2 localProvider) {
        // Kind 1 takes the remote source first and the local source second, in the same order
        // CatalogRepository receives them.
        return new ProviderFactory2(remoteProvider, localProvider, 1);
    }

    /** Builds a session's AdRegistry over its endpoints. */
    public static ProviderFactory2 create(yn.a_2 sessionProvider, yn.a_2 endpointsProvider) {
        return new ProviderFactory2(sessionProvider, endpointsProvider, 4);
    }
}
