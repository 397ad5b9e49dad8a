package app.di4;

import app.account.ServiceHolder;
import app.cache.CacheManager;
import app.config.AppConfig;
import app.config.AppConfiguration;
import app.config.Settings;

/** Module of the service bindings: the cache manager, service holder and app info it provides. */
public final class ServicesModule {
    public final CacheManager cacheManager;
    public final ServiceHolder serviceManager;
    public final AppConfig tokenProvider;
    /** Books come from the remote sources only in debug mode (BooksRepositoryProvider); off unless set. */
    public boolean debugMode;
    /** The configuration and user settings the books' session context is built with. */
    public final AppConfiguration bookStore;
    public final Settings bookService;

    public ServicesModule(CacheManager cacheManager, ServiceHolder serviceManager, AppConfig tokenProvider, AppConfiguration bookStore, Settings bookService) {
        this.bookStore = bookStore;
        this.bookService = bookService;
        this.cacheManager = cacheManager;
        this.serviceManager = serviceManager;
        this.tokenProvider = tokenProvider;
    }
}
