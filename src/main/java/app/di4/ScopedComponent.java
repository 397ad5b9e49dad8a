/*
 * Wires the app-wide object graph. The constructor takes five modules, derives a Context provider
 * from contextModule, and then builds each service's provider from that context and from providers
 * assigned earlier in the same constructor. Each service's construction sits in a lambda or
 * factory handed to mm.b_2.b, and consumers read services through get(). Several fields are
 * aliases holding the very same provider or module as another field, so both names give the same
 * result. A lambda that names a final provider field must come after that field's assignment, or
 * the class does not compile.
 */
package app.di4;

import android.content.Context;

import account.AccountInfo;
import account.NetworkManager;
import activity.ActivityModule;
import ads.AdsManager;
import app.account.NotificationHelper;
import app.account.ServiceHolder;
import com.evsanor.pressreader.android.core.Service;
import app.account.ServiceReachabilityManager;
import app.analytics.AnalyticsTracker;
import app.analytics.CompositeAnalyticsTracker;
import app.auth.PreferencesStore;
import app.books.BooksRepository;
import app.books.ServiceBookCache;
import app.config.AppConfig;
import app.config.AppConfiguration;
import app.config.RemoteSettings;
import app.config.Settings;
import app.feed.IssueInfoRequest;
import app.feed.ReachabilityService;
import app.mirovik.HotspotManager;
import app.mirovik.HotspotManagerFactory;
import app.subscription.ManagerFactory;
import app.storage.ServiceStore;
import app.subscription.SubscriptionManager;
import app.billing.BillingManager;
import bookmarks.BookmarkStore;
import cache.ArticleCache;
import cache.EditionCache;
import cache.PageCache;
import cache.StorageLocator;
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfileStore;
import config.AuthSettings;
import config.SettingsRepository;
import library.Library;
import dispatch.Dispatcher;
import licensing.LicenseManager;
import network.NetworkState;
import notifications.Notifier;
import paywall.Paywall;
import prefs.SettingsManager;

import java.util.Collections;
import java.util.HashSet;

/**
 * The container's component: one provider per app-wide service, each building its service once,
 * on first use, from the services it needs.
 */
public final class ScopedComponent {
    public final ContextModule contextModule;
    public final mo.h_2 handlerModule;
    public final PageControllerModule pageControllerModule;
    public final ConfigPair configPair;
    public final z8.a_2 extraModule;
    /**
     * Built directly rather than through a provider. It receives the ActivityFinder that
     * pageControllerModule owns, so both work with one finder instance.
     */
    public final ActivityModule trackingModule;
    /**
     * Every context-based lambda below reads this provider through the local copy named context.
     */
    public final yn.a_2<Context> contextProvider;
    public final yn.a_2<Settings> settingsProvider;
    public final yn.a_2<AppConfiguration> appConfigurationProvider;
    public final yn.a_2<AppConfig> appConfigProvider;
    public final yn.a_2<NetworkManager> networkManagerProvider;
    /**
     * One provider is assigned to both names in a single chained assignment, so a ServiceHolder
     * taken through either field comes from the same provider.
     */
    public final yn.a_2<ServiceHolder> serviceHolderProvider, serviceManagerProvider;
    /**
     * Not a separate preferences object: the constructor assigns appConfigurationProvider here.
     */
    public final yn.a_2<AppConfiguration> prefsProvider;
    /**
     * Initialized at its declaration, which Java runs before the constructor body. It takes no
     * context or other provider, so that earlier order does not matter.
     */
    public final yn.a_2<app.content.ContentFilter> contentFilterProvider = mm.b_2.b(app.content.ContentFilterFactory.InstanceHolder.INSTANCE);
    public final yn.a_2<Library> deviceInfoProvider;
    public final yn.a_2<BookmarkStore> bookmarkStoreProvider;
    public final yn.a_2<AccountInfo> accountInfoProvider;
    public final yn.a_2<ArticleCache> articleCacheProvider;
    public final yn.a_2<StorageLocator> storageLocatorProvider;
    public final yn.a_2<EditionCache> editionCacheProvider;
    public final yn.a_2<PageCache> pageCacheProvider;
    public final yn.a_2<ServiceBookCache> serviceBookCacheProvider;
    public final yn.a_2<SubscriptionManager> subscriptionManagerProvider;
    public final yn.a_2<CompositeAnalyticsTracker> analyticsTrackerProvider;
    public final yn.a_2<AdsManager> adsManagerProvider;
    public final yn.a_2<CustomProfileStore> customProfileStoreProvider;
    public final yn.a_2<NetworkState> networkStateProvider;
    public final yn.a_2<ServiceReachabilityManager> reachabilityManagerProvider;
    public final yn.a_2<NotificationHelper> notificationHelperProvider;
    public final yn.a_2<RemoteSettings> remoteSettingsProvider;
    public final yn.a_2<HotspotManager> hotspotManagerProvider;
    public final yn.a_2<SettingsManager> settingsManagerProvider;
    public final yn.a_2<LicenseManager> licenseManagerProvider;
    public final yn.a_2<Paywall> paywallProvider;
    public final yn.a_2<Dispatcher> dispatcherProvider;
    public final yn.a_2<BillingManager> billingProvider;
    public final yn.a_2<BooksRepository> booksRepositoryProvider;
    public final yn.a_2<SettingsRepository> settingsRepositoryProvider;
    public final yn.a_2<AuthSettings> authSettingsProvider;
    public final yn.a_2<Notifier> notifierProvider;
    public final yn.a_2<PreferencesStore> preferencesStoreProvider;
    /**
     * The same PageControllerModule instance as pageControllerModule, assigned near the end of the
     * constructor.
     */
    public final PageControllerModule appModule;
    /**
     * Also initialized at declaration, with a no-argument constructor. It therefore depends on
     * nothing set in the constructor body.
     */
    public final yn.a_2<zi.CollectionsRepository> collectionsRepositoryProvider = mm.b_2.b(zi.CollectionsRepository::new);
    /**
     * Alias of settingsProvider, so user settings and settings resolve through one provider.
     */
    public final yn.a_2<Settings> userSettingsProvider;
    public final yn.a_2<repository.ArticleFetcher> articleFetcherProvider = mm.b_2.b(repository.ArticleFetcher::new);
    /**
     * Alias of adsManagerProvider, so the ads configuration and the ads manager come from one
     * provider.
     */
    public final yn.a_2<AdsManager> adsConfigProvider;
    public final yn.a_2<annotations.AnnotationRepository> annotationRepositoryProvider;

    public ScopedComponent(ContextModule contextModule, mo.h_2 handlerModule, PageControllerModule pageControllerModule, ConfigPair configPair, z8.a_2 extraModule) {
        this.contextModule = contextModule;
        this.handlerModule = handlerModule;
        this.pageControllerModule = pageControllerModule;
        this.configPair = configPair;
        this.extraModule = extraModule;
        this.trackingModule = new ActivityModule(pageControllerModule.getNavigationController());
        this.contextProvider = ContextProviderFactory.create(contextModule);
        // Lambdas below capture this effectively final local; it holds the same provider as
        // contextProvider.
        yn.a_2<Context> context = contextProvider;
        this.settingsProvider = mm.b_2.b(() -> new Settings(context.get()));
        this.appConfigurationProvider = mm.b_2.b(() -> new AppConfiguration(context.get()));
        this.appConfigProvider = mm.b_2.b(() -> new AppConfig(context.get()));
        this.networkManagerProvider = mm.b_2.b(() -> new NetworkManager(context.get()));
        // A fresh install uses the configured server's main service, anonymously; sign-ins add others.
        // A start after a sign-in finds it kept (ServiceStore).
        this.serviceManagerProvider = this.serviceHolderProvider = mm.b_2.b(() -> {
            // The main service gets id 1, the name "main" and a server path taken from the string
            // resource server_path, read when this lambda runs.
            Service main = new Service(1, "main", context.get().getString(com.evsanor.chinapress.android.R.string.server_path));
            // Set before ServiceStore.load receives the service, so load already sees main as
            // active.
            main.active = true;
            ServiceStore.load(context.get(), main);
            // Collections.singletonList is fixed-size: calling add or remove on this list throws
            // UnsupportedOperationException.
            return new ServiceHolder(Collections.singletonList(main));
        });
        this.prefsProvider = appConfigurationProvider;
        this.deviceInfoProvider = mm.b_2.b(() -> new Library(context.get()));
        this.bookmarkStoreProvider = mm.b_2.b(() -> new BookmarkStore(context.get()));
        // This and the edition cache, book cache, reachability and license providers each call
        // serviceHolderProvider.get() when their own lambda runs, not in the constructor.
        this.accountInfoProvider = mm.b_2.b(() -> new AccountInfo(serviceHolderProvider.get()));
        this.articleCacheProvider = mm.b_2.b(() -> new ArticleCache(context.get()));
        this.storageLocatorProvider = mm.b_2.b(() -> new StorageLocator(context.get()));
        this.editionCacheProvider = mm.b_2.b(() -> new EditionCache(serviceHolderProvider.get()));
        this.pageCacheProvider = mm.b_2.b(() -> new PageCache(context.get()));
        this.serviceBookCacheProvider = mm.b_2.b(() -> new ServiceBookCache(context.get(), serviceHolderProvider.get()));
        // ManagerFactory.create receives the context and book cache providers themselves, not the
        // objects they provide.
        this.subscriptionManagerProvider = mm.b_2.b(ManagerFactory.create(context, serviceBookCacheProvider));
        this.adsManagerProvider = mm.b_2.b(() -> new AdsManager(context.get(), appConfigurationProvider.get()));
        this.customProfileStoreProvider = mm.b_2.b(() -> new CustomProfileStore(context.get()));
        this.networkStateProvider = mm.b_2.b(() -> new NetworkState(context.get()));
        // IssueInfoRequest.serverUrl() is read when this lambda runs, not when the component is
        // constructed.
        this.reachabilityManagerProvider = mm.b_2.b(() -> new ServiceReachabilityManager(new ReachabilityService(IssueInfoRequest.serverUrl()), serviceHolderProvider.get()));
        this.notificationHelperProvider = mm.b_2.b(() -> new NotificationHelper(context.get()));
        this.remoteSettingsProvider = mm.b_2.b(RemoteSettings::new);
        // All five providers passed here are assigned above. Passing a blank final field before
        // its assignment would not compile, so notification, reachability and remote settings
        // providers must stay ahead of this line.
        this.hotspotManagerProvider = mm.b_2.b(HotspotManagerFactory.create(context, reachabilityManagerProvider, appConfigurationProvider, settingsProvider, notificationHelperProvider, remoteSettingsProvider));
        // Every call reaches the text-line tracker (ProviderFactory2 kind 0, over the hotspot manager) and the
        // trackers that AppInjector adds from the launch options.
        yn.a_2<AnalyticsTracker> textLineTracker = app.analytics.ProviderFactory2.createAnalyticsProvider(hotspotManagerProvider);
        // The supplier builds a new LinkedHashSet holding one element, the tracker from
        // textLineTracker.get(). LinkedHashSet keeps insertion order, so any trackers added later
        // come after it.
        this.analyticsTrackerProvider = mm.b_2.b(app.analytics.ProviderFactory.ofSetProvider(() -> new java.util.LinkedHashSet<>(Collections.singleton(textLineTracker.get()))));
        this.settingsManagerProvider = mm.b_2.b(() -> new SettingsManager(settingsProvider.get()));
        this.licenseManagerProvider = mm.b_2.b(() -> new LicenseManager(serviceHolderProvider.get()));
        this.paywallProvider = mm.b_2.b(() -> new Paywall(appConfigurationProvider.get()));
        this.dispatcherProvider = mm.b_2.b(Dispatcher::new);
        this.billingProvider = mm.b_2.b(BillingManager::new);
        // The books service's sources; books come from them unless the edition works offline (R.bool.offline_mode).
        this.booksRepositoryProvider = mm.b_2.b(() -> {
            // The cache manager is read from AppContainer.getInstance() when this lambda runs, not
            // from this component. A null there is passed into ServicesModule unchecked.
            ServicesModule servicesModule = new ServicesModule(AppContainer.getInstance().cacheManager, serviceHolderProvider.get(), appConfigProvider.get(), appConfigurationProvider.get(), settingsProvider.get());
            // The flag is the inverse of NetworkUtils.offlineMode, read at build time. Worked
            // example: offlineMode false gives debugMode true, and offlineMode true gives false.
            servicesModule.debugMode = !app.account.NetworkUtils.offlineMode;
            // BooksRepositoryProvider gets the module and four sources: a BookRepository supplier
            // over the service holder, a ConfigServiceFactory over a BooksDbAdapter on
            // AppContainer's database helper (kind 1), and data and purchase providers (kind 0).
            // Its get() result is cast to BooksRepository, and a result of another type throws
            // ClassCastException.
            return (BooksRepository) new BooksRepositoryProvider(servicesModule, () -> new app.data.BookRepository(serviceHolderProvider.get()),
                    new ConfigServiceFactory(servicesModule, () -> new app.books.BooksDbAdapter(AppContainer.getInstance().databaseHelper), 1),
                    new DataProvider(servicesModule, 0), new PurchaseProvider(servicesModule, 0)).get();
        });
        this.settingsRepositoryProvider = mm.b_2.b(() -> new SettingsRepository(settingsProvider.get()));
        this.authSettingsProvider = mm.b_2.b(() -> new AuthSettings(settingsProvider.get()));
        this.notifierProvider = mm.b_2.b(() -> new Notifier(context.get()));
        this.preferencesStoreProvider = mm.b_2.b(() -> new PreferencesStore(context.get()));
        this.appModule = pageControllerModule;
        this.userSettingsProvider = settingsProvider;
        this.adsConfigProvider = adsManagerProvider;
        this.annotationRepositoryProvider = mm.b_2.b(() -> new annotations.AnnotationRepository(context.get()));
    }
}
