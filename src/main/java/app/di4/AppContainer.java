/*
 * Builds the app's object graph once and keeps it as a static instance that the rest of the app
 * reads through getters. The constructor runs a fixed sequence: logging and crash handling, the
 * app name from the package, storage and connectivity receivers, server paths and mode, a TLS
 * check, catalog event subscriptions, then a ScopedComponent whose providers fill the fields, and
 * last an AppComponent stored in mo.d0.m. create guards the single instance and runs
 * AppInitializer.startup after building it. Most getters resolve a stored provider on each call,
 * some create their object on first call under the instance lock, and many are aliases for one
 * navigation, service or settings object.
 */
package app.di4;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import account.AccountInfo;
import account.DialogFactory;
import common.UserNotification;
import app.account.AppInitializer;
import app.account.ConnectionCallback;
import app.account.ConnectivityReceiver;
import app.account.StorageUtils;
import account.NetworkManager;
import app.account.NetworkUtils;
import app.account.DatabaseHelper;
import app.account.NotificationHelper;
import app.account.ServiceHolder;
import app.account.ServiceReachabilityManager;
import app.account.StorageStateReceiver;
import ads.AdsManager;
import advertising.AdsRepository;
import app.analytics.AnalyticsTracker;
import app.analytics.CompositeAnalyticsTracker;
import app.books.ClientConfigRepository;
import app.books.UserSessionRepository;
import app.config.ConfigRepository;
import app.config.ConfigurationUpdater;
import app.connect.ConnectionManager;
import app.devices.DeviceAuthorizationManager;
import app.issues.IssueManager;
import app.issues.IssueNavigator;
import app.library.LibraryManager;
import app.mirovik.MirovikController;
import app.newspapers.NewspaperProvider;
import app.prefs.PreferencesModule;
import app.push.PushSettings;
import app.reader.ReaderHelper;
import api.RequestParams;
import bb.BaseActivity;
import base.Handlers;
import app.billing.BillingManager;
import bookmarks.BookmarkStore;
import app.books.BooksRepository;
import app.books.ServiceBookCache;
import app.bus.EventBus;
import cache.ArticleCache;
import cache.EditionCache;
import cache.PageCache;
import cache.StorageLocator;
import callbacks.NoOpCallback;
import app.catalog.CatalogCache;
import app.cache.CacheManager;
import app.books.RemoteBooks;
import com.evsanor.pressreader.android.core.catalog.Catalog;
import clock.Clock;
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfileStore;
import app.config.AppConfig;
import app.config.AppConfiguration;
import config.AuthSettings;
import app.config.Settings;
import config.SettingsRepository;
import content.ContentRepository;
import library.Library;
import dispatch.Dispatcher;
import app.events.AppReadyEvent;
import app.events.CatalogEvent;
import app.feed.IssueInfoRequest;
import app.mirovik.HotspotManager;
import licensing.LicenseManager;
import logging.AppLogTree;
import meta.AppMeta;
import app.navigation.ActivityFinder;
import app.navigation.ActivityResultDispatcher;
import app.resources.ResourceUrlDownloader;
import navigation.ContentProvider;
import network.NetworkState;
import notifications.Notifier;
import operations.Mode;
import operations.Operation;
import paywall.Paywall;
import prefs.SettingsManager;
import app.newspaper.open.NewspaperOpenController;
import rxhandlers.Consumers;
import app.services.ServiceModule;
import app.session.SessionStore;
import app.settings.SettingsModule;
import app.subscription.SubscriptionManager;
import time.DefaultClock;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import of.NavigationBarPresenter;

import okhttp3.OkHttpClient;

import javax.net.ssl.SSLContext;

public final class AppContainer {
    /**
     * Set only by create, and only after the constructor returns, so code reached during
     * construction sees null here.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static AppContainer instance;
    public AdsRepository adsRepository;
    public ContentProvider contentProvider = new ContentProvider();
    public ContentRepository contentRepository;
    public AppMeta fileStorage;
    /**
     * The constructor adds one Merge operation to this list.
     */
    public ArrayList pendingTasks = new ArrayList<>();
    public Clock clock = new DefaultClock();
    public final app.support.RichMediaLinkExtender richMediaLinkProvider = new DefaultClock();
    /**
     * contextModule and appDependencies are the same ContextModule instance, assigned together in
     * the constructor.
     */
    public ContextModule appDependencies;
    public ContextModule contextModule;
    public z8.a_2 extraModule;
    public mo.h_2 handlerModule;
    public PageControllerModule appModule;
    public SessionStore sessionStore;
    public ConfigPair appCallbacks;
    public ScopedComponent component;
    public Context appContext;
    public Context context;
    /**
     * Wraps the ScopedComponent's settings provider; getSettings and its aliases read it.
     */
    public lm.a_2<Settings> settingsSource;
    public NetworkManager networkManager;
    // Private so that Kotlin callers' deviceInfo / appConfiguration read the getters.
    private lm.a_2<Library> deviceInfo;
    public lm.a_2<BookmarkStore> bookmarkStore;
    public lm.a_2<AccountInfo> sectionsStore;
    private lm.a_2<AppConfiguration> appConfiguration;
    public lm.a_2<ArticleCache> articleCache;
    public lm.a_2<StorageLocator> storageLocator;
    public lm.a_2<EditionCache> editionCache;
    public lm.a_2<PageCache> pageCache;
    public lm.a_2<SubscriptionManager> subscriptionManager;
    /**
     * analytics and analyticsTracker hold the same tracker, resolved once during construction.
     */
    public CompositeAnalyticsTracker analytics;
    public CompositeAnalyticsTracker analyticsTracker;
    public AdsManager ads;
    public lm.a_2<CustomProfileStore> customProfileStore;
    public lm.a_2<NetworkState> networkState;
    public lm.a_2<HotspotManager> hotspotManager;
    public SettingsManager settingsManager;
    /**
     * appSettings and generalInfo hold the same AppConfig, resolved once during construction;
     * getResourceUrlDownloader reads its baseUrl.
     */
    public AppConfig appSettings;
    public AppConfig generalInfo;
    public lm.a_2<ServiceHolder> serviceHolder;
    public lm.a_2<ServiceReachabilityManager> reachabilityManager;
    public lm.a_2<LicenseManager> licenseManager;
    public Paywall paywall;
    public lm.a_2<Dispatcher> dispatcher;
    public lm.a_2<BillingManager> billing;
    public ServiceBookCache userSession;
    public lm.a_2<BooksRepository> booksRepository;
    public lm.a_2<SettingsRepository> settingsRepository;
    public lm.a_2<AuthSettings> authSettings;
    public lm.a_2<Notifier> notificationHandler;
    public NavigationBarPresenter navigationBarPresenter;
    public final CacheManager cacheManager = new CacheManager();
    /**
     * Registered with the Application for activity lifecycle callbacks at the end of the
     * constructor, so it only sees activities created after that.
     */
    public final ActivityResultDispatcher activityResultDispatcher = new ActivityResultDispatcher();
    private ResourceUrlDownloader resourceUrlDownloader;
    // Startup (AppInjector) sets the ones it builds.
    public final IssueManagerHolder issueManagerHolder = new IssueManagerHolder();
    public IssueNavigator issueNavigator;
    public ReaderHelper readerHelper;
    public NotificationHelper notificationHelper;
    public ConnectionManager connectionManager;
    public final PreferencesModule preferencesModule = new PreferencesModule();
    /**
     * Its lambda reads remoteSettingsProvider only when it runs, not while the container is being
     * built.
     */
    public yn.a_2<ConfigurationUpdater> configurationUpdaterProvider;
    public PushSettings pushSettings;
    public DatabaseHelper databaseHelper;
    public UserSessionRepository userSessionRepository;
    private ClientConfigRepository clientConfigRepository;
    private NewspaperProvider newspaperProvider;
    private MirovikController mirovikController;
    private DeviceAuthorizationManager deviceAuthorizationManager;
    /**
     * Passed as a provider to NewspaperOpenController; getDialogFactory resolves it.
     */
    public final lm.a_2<DialogFactory> dialogFactory = mm.b_2.a(DialogFactory::new);
    private yc.CatalogRepository catalogRepository;
    private UserNotification userNotification;
    /**
     * Holds the same ActivityFinder that getActivityFinder returns at construction time.
     */
    public ActivityFinder downloadManager;
    // Startup (AppInjector) sets these.
    public IssueManager issueManager;
    public app.view.RemoteConfig remoteConfig;
    /**
     * Created with the container, so it exists before any provider is resolved.
     */
    public final ad.ErrorReporter errorReporter = new ad.ErrorReporter();
    private final app.reading.ReadingHistory readingHistory = new app.reading.ReadingHistory();
    public translation.TranslationRepository translationController;

    public AppContainer(Context context, ConfigPair configPair) {
        // Logging and the crash handler go in first so that failures in the rest of the
        // constructor are logged and reported.
        AppLogTree tree = new AppLogTree(context);
        dt.a_2.a.n(tree);
        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The previous default handler is kept inside the new one, which restores it when a crash
        // arrives.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportingHandler(defaultUncaughtExceptionHandler));
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(Consumers.errorHandler);
        mo.i_2.f(context, "context");
        String packageName = context.getPackageName();
        mo.i_2.e(packageName, "context.packageName");
        // The package name is split on dots; for example "a.b.c.d" gives four segments, and a
        // smart edition then takes the third, "c", as its app name.
        List split = kotlin.text.StringsKt.split(packageName, new String[]{"."}, false, 0);
        boolean smartEdition = context.getResources().getBoolean(com.evsanor.chinapress.android.R.bool.smart_edition);
        // Smart editions take their name from the package name
        String appName;
        // Only smart editions derive the name from the package; with two or fewer segments the
        // list goes to ao.q.r0 instead of indexing, and other builds use a fixed name.
        if (smartEdition && split.size() > 2) {
            appName = (String) split.get(2);
        } else if (smartEdition) {
            appName = (String) ao.q.r0(split);
        } else {
            appName = "PaperShelf";
        }
        mo.i_2.f(appName, "<set-?>");
        // appName must be set before the storage directory name and the shared preferences file
        // below, which both use it.
        AppConfiguration.appName = appName;
        // The main-looper Handler is created only if none exists yet, so a second container reuses
        // the first one's.
        if (mo.h_2.b1 == null) {
            mo.h_2.b1 = new Handler(Looper.getMainLooper());
        }
        StorageUtils.context = context;
        StorageUtils.receiver = new StorageStateReceiver();
        IntentFilter storageFilter = new IntentFilter();
        storageFilter.addAction("android.intent.action.MEDIA_MOUNTED");
        storageFilter.addAction("android.intent.action.MEDIA_UNMOUNTED");
        storageFilter.addDataScheme("file");
        try {
            // A failed registration is logged and not rethrown, so the storage state update and
            // the rest of startup still run.
            context.registerReceiver(StorageUtils.receiver, storageFilter);
        } catch (Exception e) {
            dt.a_2.a_3 logger = dt.a_2.a;
            logger.o("DataStorage");
            logger.d(e);
        }
        StorageUtils.updateState();
        // The data directory is named after the app name derived above.
        StorageUtils.dataDirName = AppConfiguration.appName;
        mo.h_2.f1(context);
        NetworkUtils.connectivitySubject = new wn.b_2<>();
        // Offline mode comes from a boolean resource, not from the live network state.
        NetworkUtils.offlineMode = context.getResources().getBoolean(com.evsanor.chinapress.android.R.bool.offline_mode);
        NetworkUtils.context = context;
        IntentFilter connectivityFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(new ConnectivityReceiver(), connectivityFilter);
        RequestParams requestParams = IssueInfoRequest.requestParams;
        IssueInfoRequest.client = h7.a_2.a(context);
        HashMap<String, String> serverPaths = IssueInfoRequest.serverPaths;
        // Maps each server mode name to a path; only "Productive" comes from a resource, the three
        // test modes are fixed strings.
        serverPaths.put("Productive", context.getString(com.evsanor.chinapress.android.R.string.server_path));
        serverPaths.put("test/dq", "test/dq/services");
        serverPaths.put("test/devuser", "test/devuser-dq/services");
        serverPaths.put("test/qa", "test/qa/services");
        // The mode stays "Productive" unless the preferences file named after the app has
        // debug_mode set, in which case the stored debug_mode.server_mode is used, itself
        // defaulting to "Productive".
        IssueInfoRequest.serverMode = "Productive";
        SharedPreferences sharedPreferences = context.getSharedPreferences(AppConfiguration.appName, 0);
        if (sharedPreferences.getBoolean("debug_mode", false)) {
            IssueInfoRequest.serverMode = sharedPreferences.getString("debug_mode.server_mode", "Productive");
        }
        // Installs an updated security provider when TLS is unavailable
        try {
            // Only the lookup's exception matters here; the returned context is not kept.
            SSLContext.getInstance("TLS");
        } catch (NoSuchAlgorithmException e) {
            dt.a_2.a(e);
            try {
                // A failure of this fallback is logged and swallowed so construction continues.
                c7.a_2.a(context);
            } catch (Exception e2) {
                dt.a_2.a_3 logger = dt.a_2.a;
                logger.o("ProviderInstaller");
                logger.l(e2);
            }
        }
        // Both subscriptions are kept in CatalogCache's static disposables and receive events on
        // the vn.a_2.b scheduler: AppReadyEvent goes to Handlers.appReadyConsumer, CatalogEvent to
        // Consumers.catalogConsumer.
        bn.a_2 disposables = CatalogCache.disposables;
        zm.i_2 readyEvents = EventBus.INSTANCE.listen(AppReadyEvent.class);
        zm.t_2 scheduler = vn.a_2.b;
        disposables.b(readyEvents.j(scheduler).k(Handlers.appReadyConsumer));
        disposables.b(EventBus.INSTANCE.listen(CatalogEvent.class).j(scheduler).k(Consumers.catalogConsumer));
        // The modules are created before the builder so the same instances can be handed both to
        // the builder and to ModuleHolder below.
        ContextModule contextModule = this.contextModule = this.appDependencies = new ContextModule(context);
        this.extraModule = new z8.a_2();
        this.handlerModule = new mo.h_2();
        PageControllerModule pageControllerModule = new PageControllerModule();
        this.appModule = pageControllerModule;
        this.sessionStore = new SessionStore();
        this.appCallbacks = configPair;
        AppComponentBuilder appComponentBuilder = new AppComponentBuilder();
        appComponentBuilder.contextModule = contextModule;
        // Each module is checked for null before it goes into the builder, so a missing module
        // fails here rather than inside the component.
        Objects.requireNonNull(pageControllerModule);
        appComponentBuilder.pageControllerModule = pageControllerModule;
        z8.a_2 extraModule2 = this.extraModule;
        Objects.requireNonNull(extraModule2);
        appComponentBuilder.extraModule = extraModule2;
        mo.h_2 handlerModule2 = this.handlerModule;
        Objects.requireNonNull(handlerModule2);
        appComponentBuilder.handlerModule = handlerModule2;
        ConfigPair configPair2 = this.appCallbacks;
        Objects.requireNonNull(configPair2);
        appComponentBuilder.configPair = configPair2;
        z8.a_2.e(appComponentBuilder.contextModule, ContextModule.class);
        if (appComponentBuilder.handlerModule == null) {
            appComponentBuilder.handlerModule = new mo.h_2();
        }
        if (appComponentBuilder.pageControllerModule == null) {
            appComponentBuilder.pageControllerModule = new PageControllerModule();
        }
        z8.a_2.e(appComponentBuilder.configPair, ConfigPair.class);
        if (appComponentBuilder.extraModule == null) {
            appComponentBuilder.extraModule = new z8.a_2();
        }
        ContextModule builtContextModule;
        // The argument order is context, handler, page controller, config pair, extra;
        // ScopedComponent's constructor takes them in that order.
        ScopedComponent scopedComponent = new ScopedComponent(builtContextModule = appComponentBuilder.contextModule, appComponentBuilder.handlerModule, appComponentBuilder.pageControllerModule, appComponentBuilder.configPair, appComponentBuilder.extraModule);
        this.component = scopedComponent;
        // context and appContext get the same Context, taken from the built context module rather
        // than the constructor argument.
        this.context = this.appContext = ContextProviderFactory.provideContext(builtContextModule);
        // Fields wrapped with mm.b_2.a keep the provider and resolve it in their getters; the
        // fields filled with get() below are built now, while instance is still null, so a
        // provider reached from those calls must not depend on AppContainer.getInstance().
        this.settingsSource = mm.b_2.a(scopedComponent.settingsProvider);
        this.networkManager = scopedComponent.networkManagerProvider.get();
        this.deviceInfo = mm.b_2.a(scopedComponent.deviceInfoProvider);
        this.bookmarkStore = mm.b_2.a(scopedComponent.bookmarkStoreProvider);
        this.sectionsStore = mm.b_2.a(scopedComponent.accountInfoProvider);
        this.appConfiguration = mm.b_2.a(scopedComponent.appConfigurationProvider);
        this.articleCache = mm.b_2.a(scopedComponent.articleCacheProvider);
        this.storageLocator = mm.b_2.a(scopedComponent.storageLocatorProvider);
        this.editionCache = mm.b_2.a(scopedComponent.editionCacheProvider);
        this.pageCache = mm.b_2.a(scopedComponent.pageCacheProvider);
        this.subscriptionManager = mm.b_2.a(scopedComponent.subscriptionManagerProvider);
        this.analyticsTracker = this.analytics = scopedComponent.analyticsTrackerProvider.get();
        this.ads = scopedComponent.adsManagerProvider.get();
        this.customProfileStore = mm.b_2.a(scopedComponent.customProfileStoreProvider);
        this.networkState = mm.b_2.a(scopedComponent.networkStateProvider);
        this.hotspotManager = mm.b_2.a(scopedComponent.hotspotManagerProvider);
        this.settingsManager = scopedComponent.settingsManagerProvider.get();
        this.generalInfo = this.appSettings = scopedComponent.appConfigProvider.get();
        this.serviceHolder = mm.b_2.a(scopedComponent.serviceHolderProvider);
        this.reachabilityManager = mm.b_2.a(scopedComponent.reachabilityManagerProvider);
        this.licenseManager = mm.b_2.a(scopedComponent.licenseManagerProvider);
        this.paywall = scopedComponent.paywallProvider.get();
        this.dispatcher = mm.b_2.a(scopedComponent.dispatcherProvider);
        this.billing = mm.b_2.a(scopedComponent.billingProvider);
        this.userSession = scopedComponent.serviceBookCacheProvider.get();
        this.booksRepository = mm.b_2.a(scopedComponent.booksRepositoryProvider);
        this.settingsRepository = mm.b_2.a(scopedComponent.settingsRepositoryProvider);
        this.authSettings = mm.b_2.a(scopedComponent.authSettingsProvider);
        this.notificationHandler = mm.b_2.a(scopedComponent.notifierProvider);
        ModuleHolder moduleHolder = new ModuleHolder();
        // Of these checks only contextModule is copied into the holder; the others just confirm
        // the modules were set.
        Objects.requireNonNull(this.handlerModule);
        ContextModule contextModule2 = this.appDependencies;
        Objects.requireNonNull(contextModule2);
        moduleHolder.contextModule = contextModule2;
        Objects.requireNonNull(this.appModule);
        Objects.requireNonNull(this.extraModule);
        Objects.requireNonNull(this.sessionStore);
        Objects.requireNonNull(this.appCallbacks);
        z8.a_2.e(moduleHolder.contextModule, ContextModule.class);
        if (moduleHolder.settingsModule == null) {
            moduleHolder.settingsModule = new SettingsModule();
        }
        if (moduleHolder.serviceModule == null) {
            moduleHolder.serviceModule = new ServiceModule();
        }
        // The second component is built from the same ContextModule, so both components share that
        // context.
        mo.d0.m = new AppComponent(moduleHolder.contextModule, moduleHolder.settingsModule, moduleHolder.serviceModule);
        this.pendingTasks.add(new Operation(Mode.Merge));
        this.configurationUpdaterProvider = mm.b_2.b(() -> new ConfigurationUpdater(new ConfigRepository(), scopedComponent.remoteSettingsProvider.get()));
        // These lines call getSettings, getServiceHolder and getActivityFinder, which need
        // settingsSource, serviceHolder and appModule assigned above, so they must stay after the
        // provider fields.
        this.pushSettings = new PushSettings(getSettings());
        this.translationController = new translation.TranslationRepository(getSettings());
        this.databaseHelper = new DatabaseHelper(context);
        this.userSessionRepository = new UserSessionRepository(context, getServiceHolder());
        // The presenter and downloadManager both receive the page controller module's navigation
        // controller.
        this.navigationBarPresenter = new NavigationBarPresenter(getActivityFinder());
        this.downloadManager = getActivityFinder();
        this.adsRepository = new AdsRepository();
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(activityResultDispatcher);
    }

    /**
     * Only the first call builds a container; later calls ignore their arguments and return the
     * existing one. The constructor completes before instance is assigned, and startup then runs
     * with instance already set.
     */
    public static synchronized AppContainer create(Context context, ConfigPair configPair) {
        if (instance == null) {
            AppInitializer.startup(instance = new AppContainer(context, configPair));
        }
        return instance;
    }

    /**
     * Resolves the edition cache, hotspot manager, configuration, device info, sections store and
     * books repository at call time, but passes customProfileStore as an unresolved provider; each
     * call returns a new ConnectionCallback.
     */
    public final ConnectionCallback createActivityHelper(Activity activity) {
        return new ConnectionCallback(activity, getEditionCache(), this.hotspotManager.get(), this.appConfiguration.get(), this.deviceInfo.get(), this.appModule.getNavigationController(), this.sectionsStore.get(), this.analytics, this.customProfileStore, getBooksRepository(), this.userSession);
    }

    /**
     * Returns null until create has finished its first construction.
     */
    public static synchronized AppContainer getInstance() {
        return instance;
    }

    public static synchronized AppContainer createWithDefaults(Context context) {
        // If a container already exists, these no-op callbacks are discarded and the existing
        // container is returned.
        return create(context, new ConfigPair(new NoOpCallback(), new NoOpCallback()));
    }

    /**
     * Each call resolves the stored provider, so the result is whatever that provider hands out.
     */
    public final AppConfiguration getAppConfiguration() {
        return this.appConfiguration.get();
    }

    public final SettingsRepository getSettingsRepository() {
        return this.settingsRepository.get();
    }

    public final BooksRepository getBooksRepository() {
        return this.booksRepository.get();
    }

    public final CustomProfileStore getCustomProfileStore() {
        return this.customProfileStore.get();
    }

    public final LicenseManager getLicenseManager() {
        return this.licenseManager.get();
    }

    public final HotspotManager getHotspotManager() {
        return this.hotspotManager.get();
    }

    public final Library getDeviceInfo() {
        return this.deviceInfo.get();
    }

    public final ActivityFinder getActivityFinder() {
        // Every navigation alias below ends here, so they all return the page controller module's
        // navigation controller.
        return this.appModule.getNavigationController();
    }

    /** The catalog of the service in use. */
    public final Catalog getCatalog() {
        // Each call looks up the catalog for whichever service is active at that moment.
        return CatalogCache.of(getServiceHolder().getActiveService(), false);
    }

    public final RemoteBooks getRemoteBooks() {
        // A new RemoteBooks is built on every call, over the current service holder and
        // configuration.
        return new RemoteBooks(getServiceHolder(), getAppConfiguration());
    }

    public final EditionCache getEditionCache() {
        return this.editionCache.get();
    }

    public final yc.NewspaperRepository getNewspaperRepository() {
        // The edition cache serves as the newspaper repository, so both names return the same
        // object.
        return getEditionCache();
    }

    public final ud.IssueRepository getIssueRepository() {
        // The device info Library serves as the issue repository.
        return getDeviceInfo();
    }

    public final AppConfiguration.Onboarding getOnboardingSettings() {
        // Reads the onboarding section of the current app configuration on each call.
        return getAppConfiguration().onboarding;
    }

    public final EditionCache newspapers() {
        return getEditionCache();
    }

    public final StorageLocator getStorageLocator() {
        return this.storageLocator.get();
    }

    public final ArticleCache getArticleCache() {
        return this.articleCache.get();
    }

    public final NewspaperOpenController createPageLoader(BaseActivity baseActivity) {
        // dialogFactory and deviceInfo are passed as providers, not resolved values.
        return new NewspaperOpenController(baseActivity, createActivityHelper(baseActivity), this.appModule.getNavigationController(), this.dialogFactory, this.deviceInfo);
    }

    public final NetworkState getNetworkState() {
        return this.networkState.get();
    }

    public final BookmarkStore getBookmarkStore() {
        return this.bookmarkStore.get();
    }

    public final SubscriptionManager getSubscriptionManager() {
        return this.subscriptionManager.get();
    }

    public final ServiceHolder getServiceHolder() {
        return this.serviceHolder.get();
    }

    public final ServiceReachabilityManager getReachabilityManager() {
        return this.reachabilityManager.get();
    }

    public final AccountInfo getSectionsStore() {
        return this.sectionsStore.get();
    }

    public final Settings getSettings() {
        // All settings aliases below end here.
        return this.settingsSource.get();
    }

    public static AppContainer get() {
        return getInstance();
    }

    public final ActivityResultDispatcher activityResultDispatcher() {
        return activityResultDispatcher;
    }

    /** Created on first use, for the server the app settings name. */
    public final synchronized ResourceUrlDownloader getResourceUrlDownloader() {
        // Being synchronized, concurrent first callers share one downloader; the base URL is read
        // once at creation, so a later change to appSettings.baseUrl does not reach it.
        if (resourceUrlDownloader == null) {
            resourceUrlDownloader = new ResourceUrlDownloader(appContext, appSettings.baseUrl, new OkHttpClient());
        }
        return resourceUrlDownloader;
    }

    // The app's navigation, under the names its callers use.
    public final ActivityFinder getDownloadManager() {
        return getActivityFinder();
    }

    public final app.reading.ReadingHistory getReadingHistory() {
        return readingHistory;
    }

    /** The app's analytics, as the reader's sessions report to it. */
    public final CompositeAnalyticsTracker getAnalyticsService() {
        return analytics;
    }

    public final ActivityFinder getPageController() {
        return getActivityFinder();
    }

    public final ActivityFinder getNavigator() {
        return getActivityFinder();
    }

    public final ActivityFinder getNavigationController() {
        return getActivityFinder();
    }

    public final ActivityFinder getUrlHandler() {
        return getActivityFinder();
    }

    public final ActivityFinder getRouter() {
        return getActivityFinder();
    }

    public final ActivityFinder getAuthFlow() {
        return getActivityFinder();
    }

    public final ActivityFinder router() {
        return getActivityFinder();
    }

    public final ActivityFinder activityFinder() {
        return getActivityFinder();
    }

    // The service holder, under the names its callers use.
    public final ServiceHolder getServiceManager() {
        return getServiceHolder();
    }

    public final ServiceHolder getLocalBooks() {
        return getServiceHolder();
    }

    public final ServiceHolder getSessionManager() {
        return getServiceHolder();
    }

    // The user's settings and the app configuration, under the names their callers use.
    public final Settings getAppSettings() {
        return getSettings();
    }

    public final Settings getUserSettings() {
        return getSettings();
    }

    public final Settings userSettings() {
        return getSettings();
    }

    public final AppConfiguration getConfig() {
        return getAppConfiguration();
    }

    public final AppConfiguration getConfiguration() {
        return getAppConfiguration();
    }

    public final AppConfiguration configuration() {
        return getAppConfiguration();
    }

    /** The issue manager startup chose; getLibraryManager hands it out. */
    public static final class IssueManagerHolder {
        public IssueManager manager;
    }

    public final LibraryManager getLibraryManager() {
        // Returns null until startup sets issueManagerHolder.manager.
        return issueManagerHolder.manager;
    }

    /**
     * These lazy getters lock the container, so each creates at most one object per container.
     */
    public final synchronized ClientConfigRepository getClientConfigRepository() {
        if (clientConfigRepository == null) {
            clientConfigRepository = new ClientConfigRepository();
        }
        return clientConfigRepository;
    }

    public final synchronized NewspaperProvider getNewspaperProvider() {
        if (newspaperProvider == null) {
            // Uses the service holder resolved at first call.
            newspaperProvider = new NewspaperProvider(getServiceHolder());
        }
        return newspaperProvider;
    }

    public final synchronized MirovikController getMirovikController() {
        if (mirovikController == null) {
            // Built over the application context and the service holder resolved at first call.
            mirovikController = new MirovikController(appContext, getServiceHolder());
        }
        return mirovikController;
    }

    public final synchronized DeviceAuthorizationManager getDeviceAuthorizationManager() {
        if (deviceAuthorizationManager == null) {
            deviceAuthorizationManager = new DeviceAuthorizationManager(getServiceHolder());
        }
        return deviceAuthorizationManager;
    }

    public final synchronized yc.CatalogRepository getCatalogRepository() {
        if (catalogRepository == null) {
            catalogRepository = new yc.CatalogRepository();
        }
        return catalogRepository;
    }

    public final synchronized UserNotification getUserNotification() {
        if (userNotification == null) {
            userNotification = new UserNotification();
        }
        return userNotification;
    }

    public final DialogFactory getDialogFactory() {
        return dialogFactory.get();
    }

    /** The sleep option (labels and chosen index) lives in the user's settings. */
    public final Settings getSleepTimer() {
        return getSettings();
    }

    private catalog.services.ServiceListLoader rssFeedLoader;

    /** The app's RSS channel list, preloaded when the home shows the RSS feed. */
    public final synchronized catalog.services.ServiceListLoader getRssFeedLoader() {
        if (rssFeedLoader == null) {
            // Built on first call over a resources manager for the application context.
            rssFeedLoader = new catalog.services.ServiceListLoader(new app.account.ResourcesManager(appContext));
        }
        return rssFeedLoader;
    }

    /**
     * Created with the container, so every caller gets the same manager.
     */
    private final app.intro.IntroManager introManager = new app.intro.IntroManager();

    public final app.intro.IntroManager getIntroManager() {
        return introManager;
    }

    /** The hotspot (mirovik) account state that catalog cells and the publication screen read. */
    public final HotspotManager getAccountManager() {
        return getHotspotManager();
    }

    private com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfilesTracker customProfilesTracker;

    public final synchronized com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfilesTracker getCustomProfilesTracker() {
        // Created on first call and then shared.
        if (customProfilesTracker == null) customProfilesTracker = new com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfilesTracker();
        return customProfilesTracker;
    }

    /** A purchase flow for the activity. */
    public final ConnectionCallback createConnectionCallback(Activity activity) {
        // Same result as createActivityHelper, a new callback per call.
        return createActivityHelper(activity);
    }

    private settings.app.DebugSettings debugSettings;

    /** The debug settings (server mode), over the user settings, downloader, device authorization and services. */
    public final synchronized settings.app.DebugSettings getDebugSettings() {
        if (debugSettings == null) {
            // Building this calls getResourceUrlDownloader and getDeviceAuthorizationManager,
            // which lock the same container; Java locks are reentrant, so the nested calls do not
            // block.
            debugSettings = new settings.app.DebugSettingsImpl(getSettings(), new mapping.ServiceMapper(),
                    getResourceUrlDownloader(), getDeviceAuthorizationManager(), getServiceHolder());
        }
        return debugSettings;
    }

    /**
     * Read once when the container is constructed.
     */
    public final di.Components components = di.Components.get();
}
