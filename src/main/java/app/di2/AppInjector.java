/*
 * Runs the app's dependency wiring in one constructor. It creates the AppContainer, installs the
 * issue manager and navigator, registers sign-in extensions, restores the signed-in profile and
 * prepares the Piano ID client. It then builds each feature component and stores it in its
 * injector's static Holder field. Most steps read objects from the container, so the container
 * must exist first, and the issue manager built early is reused through the PageControllerModule
 * that the reader and app components share. The app component is built last and kept in
 * appComponent, which Companion.getAppComponent reaches through the static instance field.
 */
package app.di2;

import android.content.Context;
import android.text.TextUtils;

import app.account.DatabaseHelper;
import app.account.Resource;
import app.account.ServiceHolder;
import app.account.ServiceReachabilityManager;
import profile.UserProfile;
import app.analytics.AnalyticsTracker;
import app.auth.AuthEvent;
import app.base.BaseModule;
import app.bookmarks.BookmarksComponentBuilder;
import app.bookmarks.BookmarksComponentImpl;
import app.bookmarks.BookmarksInjector;
import app.books.ClientConfigRepository;
import app.books.UserSessionRepository;
import app.callbacks.ContainerCallback;
import app.comments.CommentsComponentBuilder;
import app.comments.CommentsComponentImpl;
import app.comments.CommentsInjector;
import app.common.CommonModule;
import app.config.AppConfiguration;
import app.config.ConfigurationUpdater;
import app.config.AppConfig;
import app.config.Settings;
import app.connect.ConnectionManager;
import app.crash.CrashReporting;
import app.devices.DeviceAuthorizationManager;
import app.di.AppComponent;
import app.di4.AppContainer;
import app.di4.ConfigPair;
import app.di4.ContentComponentBuilder;
import app.di4.ContentComponentImpl;
import app.di4.ContentInjector;
import app.di4.ContextModule;
import app.di4.PageControllerModule;
import app.di4.ReaderComponentBuilder;
import app.di4.ReaderComponentImpl;
import app.di4.ReaderDependencies;
import app.di4.ReaderInjector;
import app.util.DisplayUtils;
import app.editions.EditionsComponentBuilder;
import app.editions.EditionsComponentImpl;
import app.editions.EditionsDependencies;
import app.editions.EditionsInjector;
import app.bus.EventBus;
import app.extension.ExtensionSettings;
import operations.Operation;
import app.home.HomeComponentBuilder;
import app.home.HomeComponentImpl;
import app.home.HomeInjector;
import app.mirovik.MirovikController;
import app.issues.IssueManager;
import app.issues.IssueManagerFactory;
import app.issues.IssueNavigator;
import app.issues.IssuePolicy;
import app.issues.KymIssueManager;
import app.issues.KymIssueNavigator;
import app.kym.KymService;
import app.launch.LaunchOptions;
import app.library.LibraryManager;
import app.local.LocalModule;
import operations.Mode;
import app.mylibrary.MyLibraryComponentImpl;
import app.mylibrary.MyLibraryDependencies;
import app.mylibrary.MyLibraryInjector;
import app.newspapers.NewspaperProvider;
import app.account.NotificationHelper;
import app.prefs.PreferencesModule;
import app.push.PushSettings;
import app.reader.ReaderHelper;
import app.resources.ResourceUrlDownloader;
import app.session.SessionStore;
import app.shared.SharedModule;
import app.social.BaseExtension;
import app.social.FacebookExtension;
import app.social.GoogleExtension;
import app.social.LocalExtension;
import app.social.TwitterExtension;
import app.startup.ContextInitializer;
import app.support.SupportModule;
import app.tasks.IndexedAction;
import app.tracking.TrackerPlugin;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.oem.fragment.kym.KymWebLinkExtender;

import io.piano.android.id.models.PianoIdApi;

import java.util.ArrayList;
import java.util.Objects;

import lr.w_2;

import ul.d0;

import vm.k_2$a;

import zs.c0_2;

public final class AppInjector {
    /**
     * The constructor does not set this field; getAppComponent returns null while it is unset.
     */
    public static AppInjector instance;
    public static final Companion Companion = new Companion();
    /**
     * Assigned near the end of the constructor, after every feature component exists.
     */
    public final AppComponentImpl appComponent;

    /**
     * The order of steps matters: later steps read container fields that earlier steps assign,
     * such as issueManager before issueNavigator, and the issue manager before the shared
     * PageControllerModule.
     */
    public AppInjector(Context context, LaunchOptions launchOptions) {
        // The instance is not kept; only its construction with the context takes effect.
        new ContextInitializer(context);
        ExtensionSettings firstExtensionSettings = new ExtensionSettings();
        ExtensionSettings secondExtensionSettings = new ExtensionSettings();
        // This single ConfigPair goes to the container and again to the editions, reader and app
        // builders, so all of them share the same two ExtensionSettings objects.
        ConfigPair configPair = new ConfigPair(firstExtensionSettings, secondExtensionSettings);
        AppContainer container = AppContainer.create(context, configPair);
        ConfigurationUpdater configurationUpdater = container.configurationUpdaterProvider.get();
        // Subscribes an action tied to the updater to its repository's update stream before any
        // component is built.
        configurationUpdater.repository.updates.subscribe(new IndexedAction(configurationUpdater, 7));

        // Issue manager: the KYM variant when the configuration enables it
        AppConfiguration appConfiguration = container.getAppConfiguration();
        ServiceHolder serviceManager = container.getServiceManager();
        NewspaperProvider newspaperProvider = container.getNewspaperProvider();
        ServiceReachabilityManager serviceReachability = container.getReachabilityManager();
        AppConfiguration policyConfiguration = container.getAppConfiguration();
        ClientConfigRepository policyRepository = container.getClientConfigRepository();
        IssuePolicy issuePolicy = new IssuePolicy(policyConfiguration, policyRepository);
        // The factory captures these container objects. The branch below reads them back from the
        // factory, not from the locals.
        IssueManagerFactory issueManagerFactory = new IssueManagerFactory(context, appConfiguration, serviceManager, newspaperProvider, serviceReachability, issuePolicy);
        AppConfiguration factoryConfiguration = issueManagerFactory.appConfiguration;
        IssueManager issueManager;
        // When kym.enabled is set, the manager also gets a KymService over the service manager,
        // plus the newspaper provider; otherwise neither is used.
        if (factoryConfiguration.kym.enabled) {
            Object kymCompanion = KymService.Companion;
            KymService kymService = new KymService(issueManagerFactory.serviceManager);
            issueManager = new KymIssueManager(issueManagerFactory.context, factoryConfiguration, kymService, issueManagerFactory.newspaperProvider, issueManagerFactory.serviceManager, issueManagerFactory.serviceReachability, issueManagerFactory.policy);
        } else {
            issueManager = new IssueManager(issueManagerFactory.context, factoryConfiguration, issueManagerFactory.serviceManager, issueManagerFactory.serviceReachability, issueManagerFactory.policy);
        }
        // This chained assignment makes container.issueManager and
        // container.issueManagerHolder.manager hold the same object.
        container.issueManagerHolder.manager = container.issueManager = issueManager;

        HomeComponentBuilder homeBuilder = new HomeComponentBuilder();
        ContextModule homeContextModule = container.contextModule;
        // Throws NullPointerException if the container has no context module; the same guard comes
        // before every feature component below.
        Objects.requireNonNull(homeContextModule);
        // A new builder has no modules set, so both checks create new SharedModule instances; the
        // same default-filling pattern repeats for each builder.
        if (homeBuilder.firstModule == null) {
            homeBuilder.firstModule = new SharedModule();
        }
        if (homeBuilder.secondModule == null) {
            homeBuilder.secondModule = new SharedModule();
        }
        // Stored in a static holder field, replacing any component from an earlier run of this
        // constructor.
        HomeInjector.Holder.component = new HomeComponentImpl(homeContextModule, homeBuilder.firstModule, homeBuilder.secondModule);

        AppConfiguration navigatorConfiguration = container.getAppConfiguration();
        // Runs after issueManager was stored above. The library manager is cast to IssueManager;
        // if the container returns another type, the cast throws ClassCastException.
        IssueManager containerIssueManager = (IssueManager) container.getLibraryManager();
        // Uses the same kym flag as the issue manager choice, but reads it again from the
        // container's configuration.
        container.issueNavigator = navigatorConfiguration.kym.enabled ? new KymIssueNavigator(navigatorConfiguration, containerIssueManager) : new IssueNavigator(navigatorConfiguration, containerIssueManager);
        container.readerHelper = new ReaderHelper();
        container.notificationHelper = new NotificationHelper(context);
        // container.clock is set only when KYM is enabled; otherwise it keeps whatever value it
        // already had.
        if (container.getAppConfiguration().kym.enabled) {
            Object kymCompanion = KymService.Companion;
            ServiceHolder kymServiceManager = container.getServiceManager();
            KymService kymService = new KymService(kymServiceManager);
            ServiceHolder extenderServiceManager = container.getServiceManager();
            container.clock = new KymWebLinkExtender(context, kymService, extenderServiceManager);
        }
        // Appends a merge Operation to the container's pending task list each time this
        // constructor runs.
        ArrayList list = container.pendingTasks;
        Mode mode = Mode.Merge;
        list.add(new Operation(mode));
        AppConfiguration connectionConfiguration = container.getAppConfiguration();
        ServiceHolder connectionServiceManager = container.getServiceManager();
        // Kept in the container; AppComponentImpl.connectionManager() builds separate instances
        // per call.
        container.connectionManager = new ConnectionManager(context, connectionConfiguration, connectionServiceManager);
        CrashReporting.init(container.appSettings);
        // Every AuthEvent on the global event bus is handed to a callback tied to the container.
        EventBus.INSTANCE.listen(AuthEvent.class).subscribe(new ContainerCallback(container, 26));

        // Sign-in extensions
        ClientConfigRepository clientConfigRepository = container.getClientConfigRepository();
        // isGooglePlayServicesAvailable returns 0 (ConnectionResult.SUCCESS) when Play services
        // can be used, and the Google extension is registered only in that case.
        if (com.google.android.gms.common.GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context) == 0) {
            clientConfigRepository.register(new GoogleExtension());
        }
        // TextUtils.isEmpty is true for null or empty strings, so Facebook and Twitter are
        // registered only when their app ids are configured. For example, an empty facebook_app_id
        // skips FacebookExtension.
        if (!TextUtils.isEmpty(context.getString(R.string.facebook_app_id))) {
            clientConfigRepository.register(new FacebookExtension());
        }
        if (!TextUtils.isEmpty(context.getString(R.string.twitter_app_id))) {
            clientConfigRepository.register(new TwitterExtension(context));
        }
        // The local and base extensions are always registered, after any optional ones. With all
        // present the order is Google, Facebook, Twitter, local, base.
        clientConfigRepository.register(new LocalExtension(context));
        clientConfigRepository.register(new BaseExtension());

        UserSessionRepository userSessionRepository = container.userSessionRepository;
        // When there is no current service, nothing is emitted or refreshed.
        Service service = userSessionRepository.serviceStore.getCurrentService();
        if (service != null) {
            UserProfile profile = service.profile;
            // A stored profile is emitted at once as a Success with a second argument of false;
            // without one, the repository is asked to refresh it.
            if (profile != null) {
                userSessionRepository.profileUpdates(service).emit(new Resource.Success<>(profile, false));
            } else {
                userSessionRepository.refreshProfile(service);
            }
        }
        Settings onboardingSettings = container.getUserSettings();
        boolean onboardingExperiment = container.getAppConfiguration().onboarding.enabled;
        // Copies the configuration's onboarding flag into user preferences under
        // show_onboarding_experiment_state, before the settings are refreshed.
        onboardingSettings.preferences.edit().putBoolean("show_onboarding_experiment_state", onboardingExperiment).apply();
        container.getUserSettings().refresh();

        // Piano ID client, created once with its endpoint and application id
        String pianoEndpoint = AppContainer.getInstance().getAppConfiguration().piano.endpoint;
        String pianoApplicationId = AppContainer.getInstance().getAppConfiguration().piano.applicationId;
        // Both values must be non-empty, or the whole Piano block is skipped; a null value would
        // throw NullPointerException on length().
        if (pianoEndpoint.length() > 0 && pianoApplicationId.length() > 0) {
            // When the static field already holds a client, the build steps are skipped and that
            // client is reused. A newly built client is stored back into the field.
            vm.d_2 pianoClient = vm.b_2.a;
            if (pianoClient == null) {
                // An HTTP client, a JSON serializer and a service builder pointed at pianoEndpoint
                // are combined to create the PianoIdApi implementation. The client then receives
                // that implementation, the serializer and the application id.
                w_2.a_2 httpBuilder = new w_2.a_2();
                xr.a_2 loggingInterceptor = new xr.a_2();
                loggingInterceptor.d(xr.a_2.a_3.NONE);
                httpBuilder.c.add(loggingInterceptor);
                w_2 httpClient = new w_2(httpBuilder);
                d0.a_2 moshiBuilder = new d0.a_2();
                moshiBuilder.c(k_2$a.a);
                d0 moshi = new d0(moshiBuilder);
                c0_2.b_2 retrofitBuilder = new c0_2.b_2();
                retrofitBuilder.b = httpClient;
                retrofitBuilder.a(pianoEndpoint);
                bt.a_2 converterFactory = new bt.a_2(moshi);
                retrofitBuilder.d.add(converterFactory);
                PianoIdApi api = retrofitBuilder.b().b(PianoIdApi.class);
                pianoClient = new vm.d_2(api, moshi, pianoApplicationId);
                vm.b_2.a = pianoClient;
            }
            // These two calls run for both a new and a reused client, so each run of the
            // constructor passes two new objects to it.
            pianoClient.c(new xm.a_2());
            pianoClient.c(new wm.a_2());
        }

        Settings myLibrarySettings = container.getUserSettings();
        AppConfiguration myLibraryConfiguration = container.getAppConfiguration();
        PushSettings pushSettings = container.pushSettings;
        AnalyticsTracker myLibraryTracker = container.analyticsTracker;
        MirovikController myLibraryMirovikController = container.getMirovikController();
        AppConfig myLibraryGeneralInfo = container.appSettings;
        LibraryManager myLibraryManager = container.getLibraryManager();
        SessionStore myLibrarySessionStore = container.sessionStore;
        ResourceUrlDownloader myLibraryDownloader = container.getResourceUrlDownloader();
        DeviceAuthorizationManager myLibraryAuthorizationManager = container.getDeviceAuthorizationManager();
        ServiceHolder myLibraryServiceManager = container.getServiceManager();
        // The library component receives these container objects plus the raw context, which is
        // passed last.
        MyLibraryDependencies myLibraryDependencies = new MyLibraryDependencies(myLibrarySettings, myLibraryConfiguration, pushSettings, myLibraryTracker, myLibraryMirovikController, myLibraryGeneralInfo, myLibraryManager, myLibrarySessionStore, myLibraryDownloader, myLibraryAuthorizationManager, myLibraryServiceManager, context);
        MyLibraryInjector.Holder.component = new MyLibraryComponentImpl(myLibraryDependencies);

        ContentComponentBuilder contentBuilder = new ContentComponentBuilder();
        // preferencesModule is only checked for null here; the content component is not given it.
        Objects.requireNonNull(container.preferencesModule);
        ContextModule contentContextModule = container.contextModule;
        Objects.requireNonNull(contentContextModule);
        if (contentBuilder.commonModule == null) {
            contentBuilder.commonModule = new CommonModule();
        }
        if (contentBuilder.baseModule == null) {
            contentBuilder.baseModule = new BaseModule();
        }
        // The content component gets the context module and the common and base modules filled in
        // just above.
        ContentInjector.Holder.component = new ContentComponentImpl(contentContextModule, contentBuilder.commonModule, contentBuilder.baseModule);

        BookmarksComponentBuilder bookmarksBuilder = new BookmarksComponentBuilder();
        // A new LocalModule is assigned first; the base and common modules are filled in by the
        // checks below.
        bookmarksBuilder.localModule = new LocalModule();
        ContextModule bookmarksContextModule = container.contextModule;
        Objects.requireNonNull(bookmarksContextModule);
        if (bookmarksBuilder.localModule == null) {
            bookmarksBuilder.localModule = new LocalModule();
        }
        if (bookmarksBuilder.baseModule == null) {
            bookmarksBuilder.baseModule = new BaseModule();
        }
        if (bookmarksBuilder.commonModule == null) {
            bookmarksBuilder.commonModule = new CommonModule();
        }
        // The argument order differs from the builder's field order: localModule comes before the
        // context module.
        BookmarksInjector.Holder.component = new BookmarksComponentImpl(bookmarksBuilder.localModule, bookmarksContextModule, bookmarksBuilder.baseModule, bookmarksBuilder.commonModule);

        CommentsComponentBuilder commentsBuilder = new CommentsComponentBuilder();
        ContextModule commentsContextModule = container.contextModule;
        Objects.requireNonNull(commentsContextModule);
        if (commentsBuilder.sharedModule == null) {
            commentsBuilder.sharedModule = new SharedModule();
        }
        // The comments component needs only the context module and one SharedModule.
        CommentsInjector.Holder.component = new CommentsComponentImpl(commentsContextModule, commentsBuilder.sharedModule);

        EditionsComponentBuilder editionsBuilder = new EditionsComponentBuilder();
        // Editions reuse the shared ConfigPair and take the container's context module and a
        // dependencies object assembled from container values.
        editionsBuilder.configPair = configPair;
        ContextModule editionsContextModule = container.contextModule;
        Objects.requireNonNull(editionsContextModule);
        editionsBuilder.contextModule = editionsContextModule;
        Settings editionsSettings = container.getUserSettings();
        AppConfiguration editionsConfiguration = container.getAppConfiguration();
        AnalyticsTracker editionsTracker = container.analyticsTracker;
        MirovikController editionsMirovikController = container.getMirovikController();
        AppConfig editionsGeneralInfo = container.appSettings;
        LibraryManager editionsLibraryManager = container.getLibraryManager();
        SessionStore editionsSessionStore = container.sessionStore;
        ResourceUrlDownloader editionsDownloader = container.getResourceUrlDownloader();
        DeviceAuthorizationManager editionsAuthorizationManager = container.getDeviceAuthorizationManager();
        ServiceHolder editionsServiceManager = container.getServiceManager();
        editionsBuilder.dependencies = new EditionsDependencies(editionsSettings, editionsConfiguration, editionsTracker, editionsMirovikController, editionsGeneralInfo, editionsLibraryManager, editionsSessionStore, editionsDownloader, editionsAuthorizationManager, editionsServiceManager);
        if (editionsBuilder.supportModule == null) {
            editionsBuilder.supportModule = new SupportModule();
        }
        // checkBuilderRequirement runs for the three fields that have no default; supportModule
        // was given a default just above.
        SupportModule.checkBuilderRequirement(editionsBuilder.contextModule, ContextModule.class);
        SupportModule.checkBuilderRequirement(editionsBuilder.configPair, ConfigPair.class);
        SupportModule.checkBuilderRequirement(editionsBuilder.dependencies, EditionsDependencies.class);
        EditionsInjector.Holder.component = new EditionsComponentImpl(editionsBuilder.supportModule, editionsBuilder.contextModule, editionsBuilder.configPair, editionsBuilder.dependencies);

        // A single PageControllerModule carrying the issue manager from the kym branch above is
        // given to both the reader and app builders, so both components share it. Its issueManager
        // is that local value, not a fresh container lookup.
        PageControllerModule pageControllerModule = new PageControllerModule();
        pageControllerModule.issueManager = issueManager;
        ReaderComponentBuilder readerBuilder = new ReaderComponentBuilder();
        DisplayUtils readerDisplayUtils = container.handlerModule;
        Objects.requireNonNull(readerDisplayUtils);
        readerBuilder.displayUtils = readerDisplayUtils;
        ContextModule readerContextModule = container.contextModule;
        Objects.requireNonNull(readerContextModule);
        readerBuilder.contextModule = readerContextModule;
        readerBuilder.pageControllerModule = pageControllerModule;
        // sessionStore is only checked for null; it is not set on the builder.
        Objects.requireNonNull(container.sessionStore);
        PreferencesModule readerPreferencesModule = container.preferencesModule;
        Objects.requireNonNull(readerPreferencesModule);
        readerBuilder.preferencesModule = readerPreferencesModule;
        readerBuilder.configPair = configPair;
        ServiceHolder readerServiceManager = container.getServiceManager();
        AppConfig readerGeneralInfo = container.appSettings;
        DatabaseHelper databaseHelper = container.databaseHelper;
        AppConfiguration readerConfiguration = container.getAppConfiguration();
        Settings readerSettings = container.getUserSettings();
        // ReaderDependencies takes the service manager, general info, database helper,
        // configuration and user settings from the container, in that order.
        readerBuilder.dependencies = new ReaderDependencies(readerServiceManager, readerGeneralInfo, databaseHelper, readerConfiguration, readerSettings);
        SupportModule.checkBuilderRequirement(readerBuilder.contextModule, ContextModule.class);
        if (readerBuilder.displayUtils == null) {
            readerBuilder.displayUtils = new DisplayUtils();
        }
        if (readerBuilder.preferencesModule == null) {
            readerBuilder.preferencesModule = new PreferencesModule();
        }
        SupportModule.checkBuilderRequirement(readerBuilder.configPair, ConfigPair.class);
        if (readerBuilder.pageControllerModule == null) {
            readerBuilder.pageControllerModule = new PageControllerModule();
        }
        SupportModule.checkBuilderRequirement(readerBuilder.dependencies, ReaderDependencies.class);
        // The two shared modules, the base module and the common module are not set by the code
        // above, so they receive new instances here.
        if (readerBuilder.firstSharedModule == null) {
            readerBuilder.firstSharedModule = new SharedModule();
        }
        if (readerBuilder.secondSharedModule == null) {
            readerBuilder.secondSharedModule = new SharedModule();
        }
        if (readerBuilder.baseModule == null) {
            readerBuilder.baseModule = new BaseModule();
        }
        if (readerBuilder.commonModule == null) {
            readerBuilder.commonModule = new CommonModule();
        }
        // Stored in ReaderInjector's static holder before the app component is built.
        ReaderInjector.Holder.component = new ReaderComponentImpl(readerBuilder.contextModule, readerBuilder.displayUtils, readerBuilder.preferencesModule, readerBuilder.configPair, readerBuilder.pageControllerModule, readerBuilder.dependencies, readerBuilder.firstSharedModule, readerBuilder.secondSharedModule, readerBuilder.baseModule, readerBuilder.commonModule);

        // The app builder repeats the reader pattern with the same handlerModule, context module,
        // ConfigPair, preferences module and PageControllerModule.
        AppComponentBuilder appBuilder = new AppComponentBuilder();
        DisplayUtils appDisplayUtils = container.handlerModule;
        Objects.requireNonNull(appDisplayUtils);
        appBuilder.displayUtils = appDisplayUtils;
        ContextModule appContextModule = container.contextModule;
        Objects.requireNonNull(appContextModule);
        appBuilder.contextModule = appContextModule;
        appBuilder.pageControllerModule = pageControllerModule;
        Objects.requireNonNull(container.sessionStore);
        appBuilder.configPair = configPair;
        PreferencesModule appPreferencesModule = container.preferencesModule;
        Objects.requireNonNull(appPreferencesModule);
        appBuilder.preferencesModule = appPreferencesModule;
        Settings appSettings = container.getUserSettings();
        ClientConfigRepository appClientConfigRepository = container.getClientConfigRepository();
        AppConfiguration appComponentConfiguration = container.getAppConfiguration();
        MirovikController appMirovikController = container.getMirovikController();
        AppConfig appGeneralInfo = container.appSettings;
        ResourceUrlDownloader appDownloader = container.getResourceUrlDownloader();
        DeviceAuthorizationManager appAuthorizationManager = container.getDeviceAuthorizationManager();
        ServiceHolder appServiceManager = container.getServiceManager();
        // The argument order differs from the fetch order above: the client config repository is
        // fetched second but passed last.
        appBuilder.dependencies = new AppDependencies(appSettings, appComponentConfiguration, appMirovikController, appGeneralInfo, appDownloader, appAuthorizationManager, appServiceManager, appClientConfigRepository);
        if (appBuilder.displayUtils == null) {
            appBuilder.displayUtils = new DisplayUtils();
        }
        if (appBuilder.preferencesModule == null) {
            appBuilder.preferencesModule = new PreferencesModule();
        }
        SupportModule.checkBuilderRequirement(appBuilder.configPair, ConfigPair.class);
        SupportModule.checkBuilderRequirement(appBuilder.contextModule, ContextModule.class);
        if (appBuilder.pageControllerModule == null) {
            appBuilder.pageControllerModule = new PageControllerModule();
        }
        if (appBuilder.firstSharedModule == null) {
            appBuilder.firstSharedModule = new SharedModule();
        }
        if (appBuilder.secondSharedModule == null) {
            appBuilder.secondSharedModule = new SharedModule();
        }
        // dependencies is checked last, after the optional shared modules have their defaults.
        SupportModule.checkBuilderRequirement(appBuilder.dependencies, AppDependencies.class);
        // Built last. Its constructor wires all providers, so remoteConfigProvider can be used on
        // the next line.
        this.appComponent = new AppComponentImpl(appBuilder.displayUtils, appBuilder.preferencesModule, appBuilder.configPair, appBuilder.contextModule, appBuilder.pageControllerModule, appBuilder.firstSharedModule, appBuilder.secondSharedModule, appBuilder.dependencies);
        // Copies the remote config into the container only after appComponent exists; nothing
        // earlier in this constructor sets container.remoteConfig.
        container.remoteConfig = appComponent.remoteConfigProvider.get();
        // Each plugin from the launch options creates one tracker, which is added to the
        // container's analytics tracker after all components are built.
        for (TrackerPlugin trackerPlugin : launchOptions.trackerPlugins) {
            container.analyticsTracker.addTracker(trackerPlugin.createTracker());
        }
    }

    /**
     * Gives access to the app component through the static instance field, without holding an
     * AppInjector reference.
     */
    public static final class Companion {
        public final AppComponent getAppComponent() {
            AppInjector current = AppInjector.instance;
            // Returns null until instance is set, so callers must handle a null component.
            return current != null ? current.appComponent : null;
        }
    }
}
