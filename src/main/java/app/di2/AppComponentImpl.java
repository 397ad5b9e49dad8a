/*
 * Builds the application-level object graph from the modules and AppDependencies that AppInjector
 * passes in. The constructor creates each provider field in dependency order, feeding earlier
 * fields into later factories. It then collects the view-model providers into a map keyed by
 * view-model class and wraps that map in viewModelFactoryProvider. The public methods build a new
 * object on each call from the stored modules and the values the providers return at that moment.
 * AppInjector reads remoteConfigProvider directly once construction finishes.
 */
package app.di2;

import app.account.AccountStore;
import app.account.NetworkClientFactory;
import app.account.ProviderFactory;
import app.account.ProviderFactory2;
import app.account.ResourcesManager;
import app.account.ServiceHolder;
import app.analytics.TrackingProvider;
import app.analytics.ViewModelFactoryProvider;
import app.binding.BindingFactory;
import app.books.ClientConfigRepository;
import app.books.UserSessionRepository;
import app.config.AppConfiguration;
import app.config.AppConfig;
import app.config.Settings;
import app.connect.ConnectionManager;
import app.content.ContentFilter;
import app.content.ContentFilterFactory;
import app.content.ContentMapper;
import app.content.ContentMapperFactory;
import app.content.ContentSorter;
import app.content.ContentSorterFactory;
import app.content.ContentSource;
import app.content.ContentSourceFactory;
import app.di4.ConfigPair;
import app.di4.ContextModule;
import app.di4.ContextProviderFactory;
import app.di4.DataProvider;
import app.di4.DataProviderFactory;
import app.di4.ExtensionProvider;
import app.di4.MiscProviderFactory;
import app.di4.ModuleProvider;
import app.di4.MultiProvider;
import app.di4.PageControllerModule;
import app.di4.PurchaseProvider;
import app.di4.ServiceManagerProvider;
import app.di4.SessionManagerFactory;
import app.di4.SessionStoreFactory;
import app.di4.SwitchingProvider;
import app.di4.ViewModelFactory;
import app.di.AppComponent;
import app.advertising.AdvertisementFramework;
import app.books.BooksRepository;
import app.di4.AppContainer;
import app.di4.ConfigServiceFactory;
import app.mirovik.MirovikController;
import app.hub.events.HubViewModel;
import collection.viewmodel.CollectionViewModel;
import gh.PaymentViewModel;
import app.util.DisplayUtils;
import app.downloads.DownloadManager;
import app.extension.Extension;
import app.feed.FeedViewModel;
import app.feed.FeedViewModelProvider;
import app.jobs.JobProvider;
import app.launch.SplashViewModel;
import app.menu.MenuViewModel;
import app.net.NetworkClient;
import app.net.NotificationClient;
import app.net.NotificationClientFactory;
import app.pages.PageSyncViewModel;
import app.pages.PageSyncViewModelProvider;
import app.pins.PinViewModel;
import app.prefs.PreferencesModule;
import app.queue.DownloadQueue;
import app.reader.ReaderViewModel;
import app.repo.AdRegistry;
import app.repo.DownloadRepository;
import app.repo.StorageRepository;
import app.resources.ResourceUrlDownloader;
import app.search.SearchViewModel;
import app.session.SessionManager;
import app.session.SessionStore;
import app.share.ShareViewModel;
import app.shared.SharedModule;
import api.ApiEndpoints;
import app.tasks.IndexedProvider;
import app.track.Tracker;
import app.track.TrackerFactory;
import app.tracking.AnalyticsModule;
import app.ui.UiProvider;
import app.view.RemoteConfig;
import app.view.RemoteConfigFactory;
import app.view.ViewModelRegistry;
import app.view.ViewModelRegistryFactory;
import app.viewer.ViewerProvider;

import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfileProvider;

import ud.FeatureFlags;
import zc.ConfigurationStore;

public final class AppComponentImpl implements AppComponent {
    public final PageControllerModule pageControllerModule;
    public final PreferencesModule preferencesModule;
    /**
     * Kept for extension() and createEventBus(), which both pass it on together with the current
     * app configuration.
     */
    public final ConfigPair configPair;
    /**
     * Seeds contextProvider and the other context-based factories in the constructor.
     * connectionManager() also reads it again to get the Android context on each call.
     */
    public final ContextModule contextModule;
    /**
     * The configuration source used by most providers below, by several map lambdas at get() time,
     * and by connectionManager(), extension() and createEventBus().
     */
    public yn.a_2<AppConfiguration> appConfigProvider;
    public yn.a_2<Settings> userSettingsProvider;
    public yn.a_2<ServiceHolder> serviceManagerProvider;
    public IndexedProvider launchViewModelProvider;
    public ContextProviderFactory contextProvider;
    public yn.a_2<AppConfig> generalInfoProvider;
    public yn.a_2<ApiEndpoints> dataStoreProvider;
    public yn.a_2<SessionStore> sessionStoreProvider;
    public yn.a_2<SessionManager> sessionManagerProvider;
    public DataProviderFactory dataProviderFactory;
    public ServiceManagerProvider sharedServiceProvider;
    public ProviderFactory providerFactory;
    public yn.a_2<DownloadRepository> downloadRepositoryProvider;
    public yn.a_2<ViewModelRegistry> viewModelRegistryProvider;
    public BindingFactory bindingFactory;
    public yn.a_2<ContentSource> contentSourceProvider;
    public yn.a_2<NetworkClient> networkClientProvider;
    public yn.a_2<AdRegistry> adRegistryProvider;
    public yn.a_2<RemoteConfig> remoteConfigProvider;
    public yn.a_2<ContentFilter> contentFilterProvider;
    public yn.a_2<ContentSorter> contentSorterProvider;
    public yn.a_2<ContentMapper> contentMapperProvider;
    public yn.a_2<NotificationClient> notificationProvider;
    public ModuleProvider moduleProvider;
    public yn.a_2<StorageRepository> storageRepositoryProvider;
    public yn.a_2<ResourcesManager> resourcesManagerProvider;
    public FeedViewModelProvider feedViewModelProvider;
    public TrackingProvider menuViewModelProvider;
    public UiProvider shareViewModelProvider;
    public UiProvider searchViewModelProvider;
    public CustomProfileProvider pinViewModelProvider;
    public yn.a_2<UserSessionRepository> userSessionRepositoryProvider;
    public yn.a_2<Tracker> trackerProvider;
    public PageSyncViewModelProvider pageSyncManager;
    public yn.a_2<ClientConfigRepository> clientConfigRepositoryProvider;
    public ViewerProvider readerController;
    public mm.c_2 viewModelProviders;
    public yn.a_2<ViewModelFactory> viewModelFactoryProvider;
    public yn.a_2<ResourceUrlDownloader> resourceUrlDownloaderProvider;
    public yn.a_2<DownloadQueue> downloadQueueProvider;
    public yn.a_2<AccountStore> accountStoreProvider;
    public final AnalyticsModule appModule = new AnalyticsModule();
    public yn.a_2<FeatureFlags> featureFlagsProvider;
    public yn.a_2<ConfigurationStore> configurationStoreProvider;
    public yn.a_2<MirovikController> mirovikController;
    /**
     * Set by a field initializer before the constructor body runs. It calls
     * AppContainer.getInstance() only inside get(), so the container singleton must exist by the
     * first get(), not at construction. Each get() fetches the repository from the container
     * again.
     */
    public final yn.a_2<BooksRepository> booksRepository = () -> AppContainer.getInstance().getBooksRepository();

    /**
     * The order of assignment matters. Each factory receives the current value of earlier fields,
     * so moving a line above a field it depends on would pass null. For example,
     * sessionManagerProvider needs dataStoreProvider and sessionStoreProvider, which are assigned
     * just before it.
     */
    public AppComponentImpl(DisplayUtils displayUtils, PreferencesModule preferencesModule, ConfigPair configPair, ContextModule contextModule, PageControllerModule pageControllerModule, SharedModule firstSharedModule, SharedModule secondSharedModule, AppDependencies dependencies) {
        this.pageControllerModule = pageControllerModule;
        this.preferencesModule = preferencesModule;
        this.configPair = configPair;
        this.contextModule = contextModule;
        this.appConfigProvider = mm.b_2.b(new MiscProviderFactory(dependencies, 1));
        this.userSettingsProvider = mm.b_2.b(new MultiProvider(dependencies, 1));
        this.serviceManagerProvider = mm.b_2.b(new ServiceManagerProvider(dependencies, 3));
        // Built from the three fields assigned just above, in that argument order; this is the
        // provider registered for SplashViewModel.
        this.launchViewModelProvider = new IndexedProvider(appConfigProvider, userSettingsProvider, serviceManagerProvider, 2);
        // Created from the context module and passed to many later factories, so it must come
        // before all of them.
        this.contextProvider = ContextProviderFactory.create(contextModule);
        this.generalInfoProvider = mm.b_2.b(new DataProvider(dependencies, 3));
        this.dataStoreProvider = mm.b_2.b(DataProvider.create(contextModule));
        this.sessionStoreProvider = mm.b_2.b(SessionStoreFactory.create(contextModule, contextProvider));
        this.sessionManagerProvider = mm.b_2.b(new SessionManagerFactory(contextModule, contextProvider, dataStoreProvider, sessionStoreProvider));
        // Combines the context module with the app configuration, context, general info and
        // session manager providers; providerFactory is built from it two steps later.
        this.dataProviderFactory = DataProviderFactory.create(contextModule, appConfigProvider, contextProvider, generalInfoProvider, sessionManagerProvider);
        // firstSharedModule is used here and in moduleProvider. secondSharedModule is used only by
        // resourcesManagerProvider and accountStoreProvider.
        this.sharedServiceProvider = ServiceManagerProvider.create(firstSharedModule);
        this.providerFactory = new ProviderFactory(contextModule, dataProviderFactory, sharedServiceProvider);
        this.downloadRepositoryProvider = mm.b_2.b(TrackingProvider.forSession(sessionManagerProvider));
        this.viewModelRegistryProvider = mm.b_2.b(ViewModelRegistryFactory.InstanceHolder.INSTANCE);
        // bindingFactory is passed on to networkClientProvider, feedViewModelProvider and
        // pageSyncManager, so it must be assigned before all three.
        this.bindingFactory = BindingFactory.forDisplay(displayUtils, serviceManagerProvider);
        this.contentSourceProvider = mm.b_2.b(ContentSourceFactory.InstanceHolder.INSTANCE);
        // Needs the download repository, view model registry, binding, content source and app
        // configuration providers, all assigned above.
        this.networkClientProvider = mm.b_2.b(NetworkClientFactory.create(downloadRepositoryProvider, viewModelRegistryProvider, bindingFactory, contentSourceProvider, appConfigProvider));
        this.adRegistryProvider = mm.b_2.b(ProviderFactory2.create(sessionManagerProvider, dataStoreProvider));
        this.remoteConfigProvider = mm.b_2.b(RemoteConfigFactory.InstanceHolder.INSTANCE);
        this.contentFilterProvider = mm.b_2.b(ContentFilterFactory.InstanceHolder.INSTANCE);
        this.contentSorterProvider = mm.b_2.b(ContentSorterFactory.InstanceHolder.INSTANCE);
        this.contentMapperProvider = mm.b_2.b(ContentMapperFactory.InstanceHolder.INSTANCE);
        // All five inputs of the notification client are built on the lines just before it.
        // remoteConfigProvider is the same field AppInjector later reads to fill the container's
        // remote config.
        this.notificationProvider = mm.b_2.b(NotificationClientFactory.create(adRegistryProvider, remoteConfigProvider, contentFilterProvider, contentSorterProvider, contentMapperProvider));
        this.moduleProvider = ModuleProvider.create(firstSharedModule, contextProvider);
        this.storageRepositoryProvider = mm.b_2.b(new JobProvider(sessionManagerProvider, 2));
        // resourcesManagerProvider is the common input for most view-model providers and for the
        // lambdas in the map below, so it has to be assigned before any of them.
        this.resourcesManagerProvider = mm.b_2.b(BindingFactory.forResources(secondSharedModule, contextProvider));
        this.feedViewModelProvider = new FeedViewModelProvider(providerFactory, networkClientProvider, notificationProvider, moduleProvider, bindingFactory, appConfigProvider, storageRepositoryProvider, resourcesManagerProvider, userSettingsProvider);
        // These four providers share resourcesManagerProvider and differ only in their class and
        // trailing integer.
        this.menuViewModelProvider = new TrackingProvider(resourcesManagerProvider, 3);
        this.shareViewModelProvider = new UiProvider(resourcesManagerProvider, 2);
        this.searchViewModelProvider = new UiProvider(resourcesManagerProvider, 1);
        this.pinViewModelProvider = new CustomProfileProvider(resourcesManagerProvider, 3);
        // userSessionRepositoryProvider must come before trackerProvider, which takes it as an
        // argument.
        this.userSessionRepositoryProvider = mm.b_2.b(new IndexedProvider(contextModule, contextProvider, serviceManagerProvider));
        this.trackerProvider = mm.b_2.b(TrackerFactory.create(contextProvider, userSessionRepositoryProvider));
        // Takes the same inputs as feedViewModelProvider plus trackerProvider at the front, with
        // resourcesManagerProvider moved to second place.
        this.pageSyncManager = new PageSyncViewModelProvider(trackerProvider, resourcesManagerProvider, providerFactory, networkClientProvider, notificationProvider, moduleProvider, bindingFactory, appConfigProvider, storageRepositoryProvider, userSettingsProvider);
        this.clientConfigRepositoryProvider = mm.b_2.b(new SwitchingProvider(dependencies, 4));
        // Reader provider built from the client config repository, service manager and general
        // info providers.
        this.readerController = new ViewerProvider(clientConfigRepositoryProvider, serviceManagerProvider, generalInfoProvider, 1);

        // View model class -> provider map
        mm.c_2.b_2 builder = new mm.c_2.b_2<>(13);
        // Thirteen entries are added, matching the 13 passed to the builder. Keep the two in step when
        // a view model is added or removed.
        builder.b(SplashViewModel.class, launchViewModelProvider);
        // Each entry maps a view-model class to the object that supplies it. Lambdas that use
        // fields such as resourcesManagerProvider read them through this when get() runs, not when
        // the entry is added.
        builder.b(FeedViewModel.class, feedViewModelProvider);
        builder.b(MenuViewModel.class, menuViewModelProvider);
        builder.b(ShareViewModel.class, shareViewModelProvider);
        builder.b(SearchViewModel.class, searchViewModelProvider);
        builder.b(PinViewModel.class, pinViewModelProvider);
        builder.b(PageSyncViewModel.class, pageSyncManager);
        builder.b(ReaderViewModel.class, readerController);
        // The CollectionViewModel, HubViewModel, SourcesViewModel and CollectionsViewModel entries
        // each build a new instance per call around the current resources manager.
        builder.b(CollectionViewModel.class, (yn.a_2<CollectionViewModel>) () -> new CollectionViewModel(resourcesManagerProvider.get()));
        builder.b(HubViewModel.class, (yn.a_2<HubViewModel>) () -> new HubViewModel(resourcesManagerProvider.get()));
        builder.b(app.sources.SourcesViewModel.class, (yn.a_2<app.sources.SourcesViewModel>) () -> new app.sources.SourcesViewModel(resourcesManagerProvider.get()));
        builder.b(collections.CollectionsViewModel.class, (yn.a_2<collections.CollectionsViewModel>) () -> new collections.CollectionsViewModel(resourcesManagerProvider.get()));
        // Reads the container singleton on every get(), not at construction, so billing and the
        // hotspot manager come from whatever the container holds at that moment.
        builder.b(PaymentViewModel.class, (yn.a_2<PaymentViewModel>) () -> new PaymentViewModel(AppContainer.getInstance().billing.get(), AppContainer.getInstance().getHotspotManager()));
        // Every get() builds new repository, profile, billing and trial helpers along with the
        // view model. Only the subscription manager, user session and app context come from the
        // container; the configuration and settings come from this component's providers.
        builder.b(bundle.hub.BundleHubViewModel.class, (yn.a_2<bundle.hub.BundleHubViewModel>) () -> new bundle.hub.BundleHubViewModel(AppContainer.getInstance().getSubscriptionManager(), resourcesManagerProvider.get(), new app.issues.LatestIssuesRepository(), AppContainer.getInstance().userSession, new profile.ProfileHolder(), new billing.BillingService(new billing.BillingManager(AppContainer.getInstance().appContext)), new trial.TrialEligibilityService(), appConfigProvider.get(), new billing.BillingManager(AppContainer.getInstance().appContext), userSettingsProvider.get()));
        // Registered with a factory object instead of a lambda. The factory receives the providers
        // themselves and a container lookup lambda, not their current values.
        builder.b(app.search.PublicationViewModel.class, new app.search.CatalogViewModelFactory(() -> AppContainer.getInstance().getSubscriptionManager(), resourcesManagerProvider, appConfigProvider, serviceManagerProvider));
        // The ServiceProvider result is cast to app.issues.SearchViewModel before it reaches
        // SearchRepository. If get() returns another type, the cast throws ClassCastException on
        // that call.
        builder.b(app.search.SearchViewModel2.class, (yn.a_2<app.search.SearchViewModel2>) () -> new app.search.SearchViewModel2(new repository.SearchRepository((app.issues.SearchViewModel) new app.di4.ServiceProvider(new onboarding.OnboardingFlow(), appConfigProvider, 0).get()), booksRepository.get(), appConfigProvider.get(), resourcesManagerProvider.get()));
        // A method reference to the no-argument constructor, so each get() returns a new instance
        // with no injected inputs.
        builder.b(app.viewmodel.IxnoTorViewModel.class, (yn.a_2<app.viewmodel.IxnoTorViewModel>) app.viewmodel.IxnoTorViewModel::new);
        // The factory receives constructor references and container lookups, so each of those
        // objects is created or fetched only when the factory calls the reference.
        builder.b(pritavel.OrderViewModel.class, new pritavel.ReaderViewModelFactory(() -> AppContainer.getInstance().getReachabilityManager(),
                serviceManagerProvider, user.UserManager::new, downloads.DownloadService::new, user.UserCache::new, store.StoreManager::new,
                () -> AppContainer.getInstance().getHotspotManager(), () -> AppContainer.getInstance().analyticsTracker,
                appConfigProvider, userSettingsProvider));
        // Built only after all thirteen entries are in. viewModelFactoryProvider on the next line
        // takes this result.
        this.viewModelProviders = builder.a();
        this.viewModelFactoryProvider = mm.b_2.b(ViewModelFactoryProvider.create(viewModelProviders));
        this.resourceUrlDownloaderProvider = mm.b_2.b(new PurchaseProvider(dependencies, 2));
        this.downloadQueueProvider = mm.b_2.b(JobProvider.create(serviceManagerProvider));
        this.accountStoreProvider = mm.b_2.b(new ModuleProvider(secondSharedModule, contextProvider, 0));
        // Not passed through mm.b_2.b. Every get() reads featureFlags from whatever configuration
        // appConfigProvider returns at that moment.
        this.featureFlagsProvider = () -> appConfigProvider.get().featureFlags;
        // Captures the constructor's dependencies argument and reads its mirovikController field
        // on each get(), so a later change to that field is seen.
        this.mirovikController = () -> dependencies.mirovikController;
        // Each run of the inner lambda creates a new ConfigurationStore from the current
        // configuration; the lambda is passed through mm.b_2.b like the other providers above.
        this.configurationStoreProvider = mm.b_2.b((yn.a_2<ConfigurationStore>) () -> new ConfigurationStore(appConfigProvider.get()));
    }

    /**
     * Returns a new ConnectionManager on each call, separate from the one AppInjector stores in
     * the container. The context comes from contextModule, and the configuration and service
     * manager come from their providers.
     */
    public final ConnectionManager connectionManager() {
        return new ConnectionManager(ContextProviderFactory.provideContext(contextModule), appConfigProvider.get(), serviceManagerProvider.get());
    }

    /**
     * Builds the extension from configPair and the configuration current at the time of the call.
     */
    public final Extension extension() {
        return ExtensionProvider.provide(configPair, appConfigProvider.get());
    }

    /** The search screen's book opener. */
    public final app.newspaper.open.OpenBookHelper provideSessionHandler() {
        // Takes no arguments from this component, so the result does not depend on its state.
        return new app.newspaper.open.OpenBookHelper();
    }

    /** The configuration picks one of the component's two frameworks (see ConfigPair). */
    public final AdvertisementFramework createEventBus() {
        // Gets the configuration from appConfigProvider on each call instead of keeping one
        // captured at construction.
        return ConfigServiceFactory.selectConfig(configPair, appConfigProvider.get());
    }

    /**
     * Each call creates a new DownloadManager from the download queue and service manager that the
     * providers return at that moment.
     */
    public final DownloadManager downloadManager() {
        return new DownloadManager(downloadQueueProvider.get(), serviceManagerProvider.get());
    }
}
