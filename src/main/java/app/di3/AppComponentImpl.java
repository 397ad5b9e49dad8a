/*
 * Builds the application's whole dependency graph in one constructor from a context module and two
 * external modules. Each dependency is created by a factory or module method, usually wrapped with
 * CachedProvider.of, and stored in a public field. Later factories receive earlier providers, so
 * data flows from context, preferences and storage through configuration, settings, accounts and
 * services up to two view model providers. Those two are registered in a class-keyed map that
 * feeds the final view model factory provider. No method other than the constructor touches the
 * fields.
 */
package app.di3;

import app.account.AccountFactory;
import app.account.AccountService;
import app.account.ConnectionMonitor;
import app.account.ConnectionMonitorFactory;
import app.account.ServiceHolder;
import app.account.ServiceHolderFactory;
import app.account.ServiceManagerFactory;
import app.account.ServiceReachabilityManager;
import app.account.SessionManager;

import app.analytics.Analytics;
import app.analytics.ProviderFactory;
import app.analytics.SwitchingProviderFactory;

import app.billing.BillingModule;

import app.catalog.CatalogModule;
import app.catalog.CatalogProviderFactory;
import app.catalog.CatalogService;

import app.config.AppConfig;
import app.config.AppConfiguration;
import app.config.ConfigRepository;
import app.config.Settings;
import app.config.SettingsFactory;

import app.di4.ContextModule;
import app.di4.ContextProviderFactory;
import app.di4.DataProviderFactory;
import app.di4.ExternalContextFactory;
import app.di4.ExternalProviderFactory;
import app.di4.PreferencesFactory;
import app.di4.StorageLocationFactory;
import app.di4.StorageServiceFactory;
import app.di4.ViewModelFactory;

import app.downloads.DownloadManager;
import app.downloads.DownloadQueue;
import app.downloads.DownloadStorage;

import app.feed.FeedConfig;

import app.home.HomeViewModel;
import app.home.HomeViewModelProvider;

import app.mirovik.HotspotManager;
import app.mirovik.HotspotManagerFactory;

import app.inject.Provider;
import app.inject.internal.CachedProvider;
import app.inject.internal.ProviderMap;
import app.inject.internal.ProviderSet;

import app.library.LibraryViewModel;
import app.library.LibraryViewModelProvider;

import app.modules.ExternalModule;

import app.navigation.ArticleRouter;
import app.navigation.ArticleRouterFactory;
import app.navigation.HomeRouter;
import app.navigation.HomeRouterFactory;
import app.navigation.SearchRouter;
import app.navigation.SearchRouterFactory;
import app.navigation.SettingsRouter;
import app.navigation.SettingsRouterFactory;

import app.prefs.Preferences;

import app.repository.ContentRepository;
import app.repository.FeatureRepository;
import app.repository.FeatureRepositoryFactory;

import app.search.SearchHistory;
import app.search.SearchHistoryFactory;
import app.search.SearchService;
import app.search.SearchServiceFactory;

import app.session.SessionManagerFactory;

import app.storage.StorageLocation;
import app.storage.StorageService;

import app.store.StoreModule;

import app.sync.SyncService;
import app.sync.SyncStore;

import app.tracking.HotspotTrackerFactory;

/**
 * Every provider field is assigned exactly once, inside the constructor, so the graph is fixed
 * once construction returns.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Built from contextModule, and the context source for most factories below, including
     * configuration, settings, accounts, hotspot and catalog.
     */
    public ContextProviderFactory contextProvider;
    public Provider<AppConfiguration> appConfigurationProvider;
    public Provider<AppConfig> appConfigProvider;
    public Provider<Preferences> preferencesProvider;
    public Provider<StorageLocation> storageLocationProvider;
    public Provider<StorageService> storageServiceProvider;
    public DataProviderFactory dataProvider;
    public ExternalProviderFactory externalProvider;
    public AccountFactory accountFactory;
    public Provider<DownloadQueue> downloadQueueProvider;
    public Provider<SearchHistory> searchHistoryProvider;
    public Provider<Settings> settingsProvider;
    public Provider<AccountService> accountServiceProvider;
    public Provider<ServiceHolder> serviceHolderProvider;
    /**
     * Wraps serviceHolderProvider with argument 1; the content repository and both view model
     * providers receive this wrapper rather than the provider itself.
     */
    public SwitchingProviderFactory serviceHolderFactory;
    public Provider<HomeRouter> homeRouterProvider;
    public Provider<ContentRepository> contentRepositoryProvider;
    public Provider<DownloadManager> downloadManagerProvider;
    public Provider<SearchService> searchServiceProvider;
    public Provider<SearchRouter> searchRouterProvider;
    public Provider<SettingsRouter> settingsRouterProvider;
    public Provider<ArticleRouter> articleRouterProvider;
    public Provider<FeatureRepository> featureRepositoryProvider;
    public ExternalContextFactory externalContextFactory;
    public Provider<DownloadStorage> downloadStorageProvider;
    public Provider<SessionManager> sessionManagerProvider;
    public HomeViewModelProvider homeViewModelProvider;
    public Provider<FeedConfig> feedConfigProvider;
    public Provider<ServiceReachabilityManager> reachabilityManagerProvider;
    public Provider<ConnectionMonitor> connectionMonitorProvider;
    public Provider<ConfigRepository> configRepositoryProvider;
    public Provider<HotspotManager> hotspotManagerProvider;
    /**
     * Wraps hotspotManagerProvider through SwitchingProviderFactory.create and is handed only to
     * the hotspot tracker factory.
     */
    public SwitchingProviderFactory hotspotManagerFactory;
    public HotspotTrackerFactory hotspotTrackerFactory;
    /**
     * Holds a single element, the hotspot tracker factory, and is the input of the analytics
     * factory.
     */
    public ProviderSet trackerSet;
    public Provider<Analytics> analyticsProvider;
    public CatalogProviderFactory catalogProviderFactory;
    public Provider<CatalogService> catalogServiceProvider;
    public Provider<SyncStore> syncStoreProvider;
    public Provider<SyncService> syncServiceProvider;
    public LibraryViewModelProvider libraryViewModelProvider;
    /**
     * Holds the home and library view model providers, keyed by view model class.
     */
    public ProviderMap viewModelProviders;
    public Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Order matters throughout: each factory receives fields or locals already assigned above it,
     * and a field read before its assignment would be passed as null. contextModule feeds the
     * context, preferences, storage, data, account and hotspot tracker factories; externalModule
     * feeds only the external provider and the external context; sessionModule feeds only the
     * session manager.
     */
    public AppComponentImpl(ContextModule contextModule, ExternalModule externalModule, ExternalModule sessionModule) {
        // contextProvider is assigned inside this expression, before the next statement reads it.
        appConfigurationProvider = CachedProvider.of(ProviderFactory.createAppConfiguration(contextProvider = ContextProviderFactory.create(contextModule)));
        appConfigProvider = CachedProvider.of(CatalogModule.createAppConfig(contextProvider));
        this.preferencesProvider = CachedProvider.of(PreferencesFactory.create(contextModule));
        // Storage location and preferences come first because the storage service takes both, and
        // the download queue, download manager and download storage are all built on that service.
        Provider storageLocation = storageLocationProvider = CachedProvider.of(StorageLocationFactory.create(contextModule, contextProvider));
        ContextProviderFactory context = contextProvider;
        Provider<Preferences> preferences = this.preferencesProvider;
        Provider storageService = this.storageServiceProvider = CachedProvider.of(new StorageServiceFactory(contextModule, context, preferences, storageLocation));
        // dataProvider needs the storage service and both configuration providers, and must exist
        // before accountFactory, which combines it with the external provider.
        dataProvider = DataProviderFactory.create(contextModule, appConfigurationProvider, contextProvider, appConfigProvider, storageService);
        ExternalProviderFactory external = externalProvider = ExternalProviderFactory.create(externalModule);
        DataProviderFactory data = dataProvider;
        accountFactory = new AccountFactory(contextModule, data, external);
        downloadQueueProvider = CachedProvider.of(ProviderFactory.createDownloadQueue(this.storageServiceProvider));
        // Dependencies with no inputs come from factory InstanceHolder singletons, wrapped in
        // CachedProvider.of like the parameterized ones.
        searchHistoryProvider = CachedProvider.of(SearchHistoryFactory.InstanceHolder.INSTANCE);
        // Settings, then account service, then service holder: each takes the one before, so this
        // chain cannot be reordered.
        Provider settings = settingsProvider = CachedProvider.of(SettingsFactory.create(contextProvider, appConfigurationProvider, appConfigProvider));
        Provider accountService = accountServiceProvider = CachedProvider.of(AccountFactory.createAccountService(contextProvider, settings, appConfigProvider, appConfigurationProvider));
        Provider serviceHolder = this.serviceHolderProvider = CachedProvider.of(ServiceHolderFactory.create(contextProvider, accountService, appConfigProvider, appConfigurationProvider, searchHistoryProvider));
        this.serviceHolderFactory = new SwitchingProviderFactory(serviceHolder, 1);
        Provider homeRouter = homeRouterProvider = CachedProvider.of(HomeRouterFactory.InstanceHolder.INSTANCE);
        // The content repository reaches the service holder through serviceHolderFactory, so that
        // wrapper has to exist first.
        this.contentRepositoryProvider = CachedProvider.of(ServiceHolderFactory.createContentRepository(downloadQueueProvider, searchHistoryProvider, this.serviceHolderFactory, homeRouter, appConfigurationProvider));
        downloadManagerProvider = CachedProvider.of(ServiceManagerFactory.createDownloadManager(this.storageServiceProvider, this.preferencesProvider));
        searchServiceProvider = CachedProvider.of(SearchServiceFactory.InstanceHolder.INSTANCE);
        searchRouterProvider = CachedProvider.of(SearchRouterFactory.InstanceHolder.INSTANCE);
        settingsRouterProvider = CachedProvider.of(SettingsRouterFactory.InstanceHolder.INSTANCE);
        Provider articleRouter = articleRouterProvider = CachedProvider.of(ArticleRouterFactory.InstanceHolder.INSTANCE);
        // The feature repository combines the download manager, the search service and the search,
        // settings and article routers created just above.
        this.featureRepositoryProvider = CachedProvider.of(FeatureRepositoryFactory.create(downloadManagerProvider, searchServiceProvider, searchRouterProvider, settingsRouterProvider, articleRouter));
        this.externalContextFactory = ExternalContextFactory.create(externalModule, contextProvider);
        Provider<StorageService> storage = this.storageServiceProvider;
        // Download storage is a CatalogProviderFactory over the storage service with argument 2,
        // separate from the catalogProviderFactory built later from the context.
        downloadStorageProvider = CachedProvider.of(new CatalogProviderFactory(storage, 2));
        Provider session = sessionManagerProvider = CachedProvider.of(SessionManagerFactory.create(sessionModule, contextProvider));
        // These locals are the same objects as the fields; they only feed the home view model
        // provider, whose nine dependencies are matched by argument position.
        AccountFactory account = accountFactory;
        Provider<ContentRepository> contentRepository = this.contentRepositoryProvider;
        Provider<FeatureRepository> featureRepository = this.featureRepositoryProvider;
        ExternalContextFactory externalContext = this.externalContextFactory;
        SwitchingProviderFactory services = this.serviceHolderFactory;
        Provider<AppConfiguration> configuration = appConfigurationProvider;
        Provider<DownloadStorage> downloadStorage = downloadStorageProvider;
        Provider<Settings> appSettings = settingsProvider;
        homeViewModelProvider = new HomeViewModelProvider(account, contentRepository, featureRepository, externalContext, services, configuration, downloadStorage, session, appSettings);
        // feedConfigProvider is assigned inside this call from the application configuration, and
        // the reachability manager combines it with the service holder.
        reachabilityManagerProvider = CachedProvider.of(ServiceManagerFactory.createReachabilityManager(feedConfigProvider = CachedProvider.of(StoreModule.createFeedConfig(configuration)), this.serviceHolderProvider));
        connectionMonitorProvider = CachedProvider.of(ConnectionMonitorFactory.InstanceHolder.INSTANCE);
        Provider configRepository = configRepositoryProvider = CachedProvider.of(BillingModule.createConfigRepository(contextProvider, this.serviceHolderProvider));
        // One nested expression assigns hotspotManagerProvider, then hotspotManagerFactory, then
        // hotspotTrackerFactory; the hotspot manager needs the reachability manager, connection
        // monitor and config repository created just above.
        hotspotTrackerFactory = HotspotTrackerFactory.create(contextModule, hotspotManagerFactory = SwitchingProviderFactory.create(hotspotManagerProvider = CachedProvider.of(HotspotManagerFactory.create(contextProvider, reachabilityManagerProvider, appConfigurationProvider, settingsProvider, connectionMonitorProvider, configRepository))));
        int minSize = ProviderSet.MIN_SIZE;
        // The builder receives exactly one provider, the hotspot tracker factory, before build.
        ProviderSet.Builder setBuilder = new ProviderSet.Builder<>();
        HotspotTrackerFactory tracker = hotspotTrackerFactory;
        setBuilder.providers.add(tracker);
        analyticsProvider = CachedProvider.of(ProviderFactory.createAnalytics(trackerSet = setBuilder.build()));
        // catalogProviderFactory is assigned inline from the context and is used here only to
        // build the catalog service.
        catalogServiceProvider = CachedProvider.of(CatalogModule.createCatalogService(catalogProviderFactory = CatalogProviderFactory.create(contextProvider)));
        // The sync store takes the account service, and the sync service combines it with the
        // service holder, the catalog service and the application configuration.
        Provider syncStore = syncStoreProvider = CachedProvider.of(StoreModule.createSyncStore(accountServiceProvider));
        Provider syncService = syncServiceProvider = CachedProvider.of(AccountFactory.createSyncService(this.serviceHolderProvider, catalogServiceProvider, appConfigurationProvider, syncStore));
        AccountFactory account2 = accountFactory;
        Provider<ContentRepository> contentRepository2 = this.contentRepositoryProvider;
        Provider<FeatureRepository> featureRepository2 = this.featureRepositoryProvider;
        ExternalContextFactory externalContext2 = this.externalContextFactory;
        SwitchingProviderFactory services2 = this.serviceHolderFactory;
        Provider<AppConfiguration> configuration2 = appConfigurationProvider;
        Provider<DownloadStorage> downloadStorage2 = downloadStorageProvider;
        Provider<SessionManager> session2 = sessionManagerProvider;
        Provider<Analytics> analytics = analyticsProvider;
        Provider<ServiceHolder> serviceHolder2 = this.serviceHolderProvider;
        Provider<Settings> appSettings2 = settingsProvider;
        // The library provider repeats the home provider's first seven dependencies and adds
        // analytics, the service holder and the sync service, so it must come after all three.
        libraryViewModelProvider = new LibraryViewModelProvider(account2, contentRepository2, featureRepository2, externalContext2, services2, configuration2, downloadStorage2, session2, analytics, serviceHolder2, appSettings2, syncService);
        // Capacity 2 matches the two entries put below; the built map is assigned to
        // viewModelProviders inline and is the only input of the view model factory.
        ProviderMap.Builder mapBuilder = new ProviderMap.Builder<>(2);
        mapBuilder.put(HomeViewModel.class, homeViewModelProvider);
        mapBuilder.put(LibraryViewModel.class, libraryViewModelProvider);
        viewModelFactoryProvider = CachedProvider.of(SwitchingProviderFactory.createViewModelFactory(viewModelProviders = mapBuilder.build()));
    }
}
