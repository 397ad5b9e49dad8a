/*
 * Wires the application's object graph by hand: the constructor creates each provider in
 * dependency order, handing later factories the fields assigned above them, starting from the
 * ContextModule and AppDependencies. Most providers are wrapped by ScopedProvider.of, while
 * factories such as context, localeHolder, eventsModule and the view model factories are stored
 * unwrapped. The analytics chain runs from featureProvider through trackerModule and
 * analyticsTracker into a one-element set, which ProviderFactory turns into a
 * CompositeAnalyticsTracker shared by three view model factories. Those factories end in a
 * class-keyed map that routerProvider hands to TrackingProviderFactory.createMapProvider.
 */
package app.di;

import ae.CacheSettings;
import ae.CacheSettingsFactory;
import ae.SubscriptionSettings;
import ae.SubscriptionSettingsFactory;

import app.provider.ResourcesManagerFactory;

import bs.AppDependencies;

import ce.ApiSettings;
import ce.ApiSettingsFactory;
import ce.AuthSettings;
import ce.AuthSettingsFactory;
import ce.NetworkSettings;
import ce.NetworkSettingsFactory;

import app.accounts.consent.ConsentDetailsViewModel;
import app.accounts.consent.ConsentDetailsViewModelFactory;
import app.accounts.consent.ConsentViewModel;
import app.accounts.consent.ConsentViewModelFactory;

import app.account.DownloadManager;
import app.account.DownloadManagerFactory;
import app.account.Migration;
import app.account.MigrationFactory;
import app.account.RepositoryFactory;
import app.account.ResourcesManager;
import app.account.ServiceHolder;
import app.account.ServiceHolderFactory;
import app.account.ServiceReachabilityManager;

import ee.Session;
import ee.SessionFactory;

import app.analytics.CompositeAnalyticsTracker;
import app.analytics.ProviderFactory;
import app.analytics.TrackingProviderFactory;

import hc.FeedRepositoryFactory;

import app.callbacks.BooksProviderFactory;
import app.callbacks.BooksViewModel;

import app.books.PurchaseTracker;
import app.books.ServiceBookCache;
import app.books.TrackerFactory;

import app.onboarding.SignUpPresenter;
import app.onboarding.SignUpPresenterProvider;

import app.mirovik.HotspotManager;
import app.mirovik.HotspotManagerFactory;

import app.auth.LocaleManager;

import mm.MapProviderFactory;
import mm.ScopedProvider;
import mm.SetProviderFactory;

import qf.UserData;

import app.accounts.FlowViewModel;
import app.accounts.ViewModelFactory;

import sf.DataStore;
import sf.Preferences;

import tc.AppConfigFactory;

import app.di4.AppViewModelFactory;
import app.di4.ContextModule;
import app.di4.ContextProviderFactory;
import app.di4.DataProvider;
import app.di4.DataStoreFactory;
import app.di4.MiscProviderFactory;
import app.di4.SharedServiceFactory;

import app.subscription.ManagerFactory;
import app.subscription.SubscriptionManager;

import app.feed.FeedRepository;

import yn.Provider;

import app.config.AppConfig;
import app.config.AppConfiguration;
import zc.Favorites;
import app.config.Settings;
import zc.SettingsFactory;

import zd.ContentRepository;

public final class AppComponentImpl implements AppComponent {
    /**
     * Unscoped Context factory; most factories below take it as their first argument.
     */
    public ContextProviderFactory context;
    public Provider<UserData> userProvider;
    public Provider<Preferences> preferencesProvider;
    public Provider<DataStore> storeProvider;
    public Provider<ContentRepository> repositoryProvider;
    public Provider<CacheSettings> cacheProvider;
    public Provider<NetworkSettings> networkProvider;
    public Provider<ApiSettings> apiProvider;
    public Provider<AuthSettings> authProvider;
    public Provider<Session> sessionProvider;
    public Provider<AppConfiguration> syncProvider;
    public Provider<AppConfig> articleProvider;
    public Provider<Settings> issueProvider;
    public Provider<DownloadManager> downloadProvider;
    public Provider<SubscriptionSettings> subscriptionProvider;
    public Provider<ServiceHolder> catalogProvider;
    public MiscProviderFactory localeHolder;
    public Provider<LocaleManager> viewModelProvider;
    public Provider<ServiceBookCache> notificationProvider;
    public Provider<SubscriptionManager> purchaseProvider;
    public Provider<ResourcesManager> bookProvider;
    public BooksProviderFactory eventsModule;
    public Provider<FeedRepository> analyticsProvider;
    public Provider<ServiceReachabilityManager> paywallProvider;
    public Provider<Migration> migrationProvider;
    public Provider<Favorites> favoritesProvider;
    public Provider<HotspotManager> featureProvider;
    public TrackingProviderFactory trackerModule;
    public TrackerFactory analyticsTracker;
    public SetProviderFactory trackerSet;
    public Provider<CompositeAnalyticsTracker> trackerFactory;
    public Provider<PurchaseTracker> purchaseTracker;
    public ConsentViewModelFactory pageTracker;
    public ConsentDetailsViewModelFactory contentRouter;
    public SignUpPresenterProvider offerRouter;
    public MapProviderFactory eventRegistry;
    public Provider<AppViewModelFactory> routerProvider;

    /**
     * Order matters: fields start as null, so moving a line above the one that assigns a field it
     * reads would pass null into that factory.
     */
    public AppComponentImpl(ContextModule contextModule, AppDependencies appDependencies) {

        this.context = ContextProviderFactory.create(contextModule);
        // Assigned early because storeProvider and repositoryProvider both read it.
        this.userProvider = ScopedProvider.of(DataProvider.create(contextModule));
        this.preferencesProvider =
                ScopedProvider.of(SharedServiceFactory.create(contextModule, context));
        this.storeProvider =
                ScopedProvider.of(
                        new DataStoreFactory(contextModule, context, userProvider, preferencesProvider));
        this.repositoryProvider =
                ScopedProvider.of(RepositoryFactory.forCatalog(storeProvider, userProvider));
        // These four settings singletons take no inputs, but sessionProvider needs all of them
        // along with repositoryProvider.
        this.cacheProvider = ScopedProvider.of(CacheSettingsFactory.InstanceHolder.INSTANCE);
        this.networkProvider = ScopedProvider.of(NetworkSettingsFactory.InstanceHolder.INSTANCE);
        this.apiProvider = ScopedProvider.of(ApiSettingsFactory.InstanceHolder.INSTANCE);
        this.authProvider = ScopedProvider.of(AuthSettingsFactory.InstanceHolder.INSTANCE);
        this.sessionProvider =
                ScopedProvider.of(
                        SessionFactory.create(
                                repositoryProvider,
                                cacheProvider,
                                networkProvider,
                                apiProvider,
                                authProvider));
        // ProviderFactory kind 1, whose get() builds an AppConfiguration from what context yields;
        // issueProvider, downloadProvider, catalogProvider and others read it.
        this.syncProvider = ScopedProvider.of(ProviderFactory.ofContextProvider(context));
        this.articleProvider = ScopedProvider.of(AppConfigFactory.ofContext(context));
        // Needs both syncProvider and articleProvider, so it must follow them.
        this.issueProvider =
                ScopedProvider.of(SettingsFactory.create(context, syncProvider, articleProvider));
        this.downloadProvider =
                ScopedProvider.of(DownloadManagerFactory.create(context, issueProvider, articleProvider, syncProvider));
        this.subscriptionProvider = ScopedProvider.of(SubscriptionSettingsFactory.InstanceHolder.INSTANCE);
        // catalogProvider is the most shared input below: viewModelProvider, notificationProvider,
        // paywallProvider, favoritesProvider, purchaseTracker and the three view model factories
        // read it.
        this.catalogProvider =
                ScopedProvider.of(
                        ServiceHolderFactory.create(
                                context,
                                downloadProvider,
                                articleProvider,
                                syncProvider,
                                subscriptionProvider));
        // Takes 0 as its second argument; stored unscoped and read only by viewModelProvider.
        this.localeHolder = new MiscProviderFactory(contextModule, 0);
        // The five-argument DownloadManagerFactory constructor, ending in 1, feeds the
        // LocaleManager-typed field, while create above feeds the DownloadManager field.
        this.viewModelProvider =
                ScopedProvider.of(
                        new DownloadManagerFactory(
                                issueProvider, articleProvider, catalogProvider, localeHolder, 1));
        this.notificationProvider =
                ScopedProvider.of(new BooksProviderFactory(contextModule, context, catalogProvider));
        this.purchaseProvider =
                ScopedProvider.of(ManagerFactory.create(context, notificationProvider));
        // The only place appDependencies is used.
        this.bookProvider = ScopedProvider.of(ResourcesManagerFactory.create(appDependencies, context));
        // A second BooksProviderFactory, built from purchaseProvider, bookProvider and
        // notificationProvider with a trailing 0 and left unscoped; it is registered below under
        // BooksViewModel.class.
        this.eventsModule = new BooksProviderFactory(purchaseProvider, bookProvider, notificationProvider, 0);
        // Read only by paywallProvider on the next line.
        this.analyticsProvider = ScopedProvider.of(FeedRepositoryFactory.ofConfiguration(syncProvider));
        this.paywallProvider =
                ScopedProvider.of(RepositoryFactory.forReachability(analyticsProvider, catalogProvider));
        this.migrationProvider = ScopedProvider.of(MigrationFactory.InstanceHolder.INSTANCE);
        this.favoritesProvider =
                ScopedProvider.of(ManagerFactory.createSecondary(context, catalogProvider));
        // Root of the analytics chain; it needs six providers, so all of them must already be
        // assigned.
        this.featureProvider =
                ScopedProvider.of(
                        HotspotManagerFactory.create(
                                context,
                                paywallProvider,
                                syncProvider,
                                issueProvider,
                                migrationProvider,
                                favoritesProvider));
        // trackerModule is built from featureProvider alone, and TrackerFactory.create combines it
        // with contextModule into the tracker that the set below holds.
        this.trackerModule = TrackingProviderFactory.createAnalyticsProvider(featureProvider);
        this.analyticsTracker = TrackerFactory.create(contextModule, trackerModule);
        int emptySize = SetProviderFactory.EMPTY_SIZE;
        // The set receives exactly one provider, analyticsTracker, so CompositeAnalyticsTracker
        // gets a single contributor. More trackers would need further providers.add calls before
        // build().
        SetProviderFactory.Builder trackerSetBuilder = new SetProviderFactory.Builder<>();
        trackerSetBuilder.providers.add(analyticsTracker);
        this.trackerSet = trackerSetBuilder.build();
        // ProviderFactory kind 0 casts trackerSet's result to a Set and wraps it in a
        // CompositeAnalyticsTracker; pageTracker, contentRouter and offerRouter all take this same
        // provider object.
        this.trackerFactory = ScopedProvider.of(ProviderFactory.ofSetProvider(trackerSet));
        // Uses TrackerFactory's two-argument constructor for the PurchaseTracker, unlike
        // TrackerFactory.create above.
        this.purchaseTracker =
                ScopedProvider.of(new TrackerFactory(context, catalogProvider));
        // Reads purchaseTracker, so it must come after the line assigning it.
        this.pageTracker =
                new ConsentViewModelFactory(
                        trackerFactory,
                        syncProvider,
                        articleProvider,
                        catalogProvider,
                        viewModelProvider,
                        purchaseTracker);
        this.contentRouter = new ConsentDetailsViewModelFactory(catalogProvider, trackerFactory, 0);
        this.offerRouter =
                new SignUpPresenterProvider(
                        trackerFactory, syncProvider, articleProvider, issueProvider, catalogProvider, 0);
        // The builder is created with 5, and exactly five classes are put below; each key is a
        // view model or presenter class and each value its factory.
        MapProviderFactory.Builder registryBuilder = new MapProviderFactory.Builder<>(5);
        registryBuilder.put(BooksViewModel.class, eventsModule);
        registryBuilder.put(ConsentViewModel.class, pageTracker);
        registryBuilder.put(ConsentDetailsViewModel.class, contentRouter);
        registryBuilder.put(SignUpPresenter.class, offerRouter);
        // FlowViewModel maps to ViewModelFactory.SingletonHolder.INSTANCE rather than a factory
        // built here, so it takes none of the providers above.
        registryBuilder.put(FlowViewModel.class, ViewModelFactory.SingletonHolder.INSTANCE);
        this.eventRegistry = registryBuilder.build();
        // End of the graph: createMapProvider receives the finished eventRegistry and becomes the
        // AppViewModelFactory provider.
        this.routerProvider = ScopedProvider.of(TrackingProviderFactory.createMapProvider(eventRegistry));
    }

}
