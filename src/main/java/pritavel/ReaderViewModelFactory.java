/*
 * Builds a new OrderViewModel each time get() is called, from ten dependencies that the
 * constructor only stores. Each supplier's get() is called once per call, in a fixed order, and
 * the results go straight to the OrderViewModel constructor; nothing is cached between calls.
 */
package pritavel;

import app.analytics.AnalyticsTracker;

import app.account.ServiceHolder;
import app.account.ServiceReachabilityManager;

import app.mirovik.HotspotManager;

import app.config.AppConfiguration;
import app.config.Settings;

import downloads.DownloadService;

import store.StoreManager;

import user.UserCache;
import user.UserManager;

public final class ReaderViewModelFactory implements yn.a_2 {
    /**
     * Each field is a supplier that is read only inside get(). None is called during construction,
     * so the dependencies are fetched when a view model is built, not when the factory is.
     */
    public final yn.a_2<ServiceReachabilityManager> serviceReachabilityManagerProvider;
    public final yn.a_2<ServiceHolder> serviceHolderProvider;
    public final yn.a_2<UserManager> userManagerProvider;
    public final yn.a_2<DownloadService> downloadServiceProvider;
    public final yn.a_2<UserCache> userCacheProvider;
    public final yn.a_2<StoreManager> storeManagerProvider;
    public final yn.a_2<HotspotManager> hotspotManagerProvider;
    public final yn.a_2<AnalyticsTracker> analyticsTrackerProvider;
    public final yn.a_2<AppConfiguration> appConfigurationProvider;
    public final yn.a_2<Settings> settingsProvider;

    public ReaderViewModelFactory(yn.a_2<ServiceReachabilityManager> serviceReachabilityManagerProvider,
            yn.a_2<ServiceHolder> serviceHolderProvider, yn.a_2<UserManager> userManagerProvider,
            yn.a_2<DownloadService> downloadServiceProvider, yn.a_2<UserCache> userCacheProvider,
            yn.a_2<StoreManager> storeManagerProvider, yn.a_2<HotspotManager> hotspotManagerProvider,
            yn.a_2<AnalyticsTracker> analyticsTrackerProvider, yn.a_2<AppConfiguration> appConfigurationProvider,
            yn.a_2<Settings> settingsProvider) {
        // Assignment order has no effect; the fields are independent and final.
        this.serviceReachabilityManagerProvider = serviceReachabilityManagerProvider;
        this.serviceHolderProvider = serviceHolderProvider;
        this.userManagerProvider = userManagerProvider;
        this.downloadServiceProvider = downloadServiceProvider;
        this.userCacheProvider = userCacheProvider;
        this.storeManagerProvider = storeManagerProvider;
        this.hotspotManagerProvider = hotspotManagerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // The suppliers are queried one after another in declaration order, so any side effect of
        // a supplier's get() happens in this sequence on every call.
        ServiceReachabilityManager serviceReachabilityManager = serviceReachabilityManagerProvider.get();
        ServiceHolder serviceHolder = serviceHolderProvider.get();
        UserManager userManager = userManagerProvider.get();
        DownloadService downloadService = downloadServiceProvider.get();
        UserCache userCache = userCacheProvider.get();
        StoreManager storeManager = storeManagerProvider.get();
        HotspotManager hotspotManager = hotspotManagerProvider.get();
        AnalyticsTracker analyticsTracker = analyticsTrackerProvider.get();
        AppConfiguration appConfiguration = appConfigurationProvider.get();
        Settings settings = settingsProvider.get();
        // Arguments are passed in the same order as the fields. A new OrderViewModel is returned
        // on each call, so no two callers of this factory receive the same instance.
        return new OrderViewModel(serviceReachabilityManager, serviceHolder, userManager, downloadService, userCache,
                storeManager, hotspotManager, analyticsTracker, appConfiguration, settings);
    }
}
