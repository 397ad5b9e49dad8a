/*
 * Builds the application-wide provider graph in its constructor. The context factory made from the
 * context module feeds the other providers, and later providers take earlier ones as inputs, so
 * the order of assignments follows those dependencies. Each built provider is wrapped by mm.b_2.b
 * and kept in a public field. Seven class-keyed entries are collected into providerMap, which then
 * feeds the bookmark provider.
 */
package app.di4;

import app.account.DatabaseHelper;
import app.account.DatabaseHelperFactory;
import app.account.ResourcesManager;
import app.account.ServiceHolder;
import app.account.ViewerFactory;
import app.ads.AdManager;
import app.ads.AdManagerFactory;
import app.analytics.ProviderFactory2;
import app.config.AppConfig;
import app.config.AppConfiguration;
import app.config.ConfigModule;
import app.config.Settings;
import app.coordinator.Coordinator;
import app.coordinator.CoordinatorFactory;
import app.handler.Handler;
import app.handler.HandlerFactory;
import app.network.RequestClient;
import app.newspaper.NewspaperModule;
import app.pageview.PageViewFactory;
import app.pageview.PageViewProvider;
import app.profile.ProfileViewModel;
import app.routing.Router;
import app.services.ServiceModule;
import app.settings.SettingsModule;
import app.tracker.Tracker;

import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfileProvider;

import settings.autotranslate.KeyProvider;

public final class AppComponent implements PageListFragment {

    public ContextProviderFactory contextFactory;
    public SharedServiceFactory sharedServiceFactory;
    public yn.a_2<AppConfig> generalInfoProvider;
    public yn.a_2<AppConfiguration> appConfigProvider;
    public yn.a_2<Settings> deviceInfoProvider;
    public yn.a_2<DatabaseHelper> databaseHelperProvider;
    public yn.a_2<AdManager> adProvider;
    public yn.a_2<ServiceHolder> viewerProvider;
    public yn.a_2<MapProvider> bookmarkProvider;
    public yn.a_2<ResourcesManager> settingsProvider;

    public mm.c_2 providerMap;
    public CustomProfileProvider customProfiles;
    public CustomProfileProvider customProfileFactory;
    public KeyProvider keyProvider;

    public AppComponent(ContextModule contextModule, SettingsModule settingsModule, ServiceModule storeModule) {
        // Nearly every later provider takes this context factory as an input, so it must be
        // assigned first.
        this.contextFactory = ContextProviderFactory.create(contextModule);

        // Kind 1 makes SharedServiceFactory.get build a RequestClient from the settings module and
        // the context; this same factory is registered under RequestClient.class below.
        this.sharedServiceFactory = new SharedServiceFactory(settingsModule, this.contextFactory, 1);
        this.settingsProvider = mm.b_2.b(app.provider.ResourcesManagerFactory.ofContext(storeModule, this.contextFactory));
        // Built from settingsProvider, so it has to follow that assignment; it is registered under
        // ProfileViewModel.class below.
        this.customProfiles = new CustomProfileProvider(this.settingsProvider, 1);

        this.generalInfoProvider = mm.b_2.b(NewspaperModule.provideGeneralInfo(this.contextFactory));
        this.appConfigProvider = mm.b_2.b(app.analytics.ProviderFactory.ofContextProvider(this.contextFactory));
        this.keyProvider = new KeyProvider(this.generalInfoProvider, this.appConfigProvider, 1);
        // Takes both appConfigProvider and generalInfoProvider, so those two must already be
        // assigned.
        this.deviceInfoProvider = mm.b_2.b(ConfigModule.provideSettings(this.contextFactory, this.appConfigProvider, this.generalInfoProvider));
        // Needs the device info provider built just above, along with the general info and
        // configuration providers.
        this.databaseHelperProvider = mm.b_2.b(DatabaseHelperFactory.ofLibrary(this.contextFactory, this.deviceInfoProvider, this.generalInfoProvider, this.appConfigProvider));
        this.adProvider = mm.b_2.b(AdManagerFactory.Holder.instance);
        this.viewerProvider = mm.b_2.b(ViewerFactory.create(this.contextFactory, this.databaseHelperProvider, this.generalInfoProvider, this.appConfigProvider, this.adProvider));
        // Reads viewerProvider, which in turn depends on the database helper and ad providers
        // built above.
        this.customProfileFactory = new CustomProfileProvider(this.viewerProvider, 4);

        // All seven class-to-provider entries are added before the map is built, so the bookmark
        // provider receives the complete set.
        mm.c_2.b_2 builder = new mm.c_2.b_2<>(7);
        builder.b(RequestClient.class, this.sharedServiceFactory);
        builder.b(PageViewProvider.class, PageViewFactory.Holder.instance);
        builder.b(ProfileViewModel.class, this.customProfiles);
        builder.b(Coordinator.class, CoordinatorFactory.Holder.instance);
        builder.b(Router.class, this.keyProvider);
        builder.b(Handler.class, HandlerFactory.Holder.instance);
        builder.b(Tracker.class, this.customProfileFactory);
        this.providerMap = builder.a();

        // Assigned last because it takes the finished providerMap.
        this.bookmarkProvider = mm.b_2.b(ProviderFactory2.createMapProvider(this.providerMap));
    }

}
