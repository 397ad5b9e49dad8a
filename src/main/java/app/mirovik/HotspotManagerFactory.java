/*
 * Factory that builds one HotspotManager from six providers each time get is called. The first
 * five providers are resolved at call time and their values passed in directly. The
 * remote-settings provider is not resolved; it is passed through mm.b_2.a and handed over as an
 * lm.a_2. HotspotManager then calls get on that lm.a_2 only where it reads remote settings.
 */
package app.mirovik;

import android.content.Context;

import app.account.NotificationHelper;
import app.account.ServiceReachabilityManager;

import app.config.AppConfiguration;
import app.config.RemoteSettings;
import app.config.Settings;

public final class HotspotManagerFactory implements yn.a_2 {
    public final yn.a_2<Context> contextProvider;
    public final yn.a_2<ServiceReachabilityManager> reachabilityManagerProvider;
    public final yn.a_2<AppConfiguration> configurationProvider;
    public final yn.a_2<Settings> settingsProvider;
    public final yn.a_2<NotificationHelper> notificationHelperProvider;
    public final yn.a_2<RemoteSettings> remoteSettingsProvider;

    public HotspotManagerFactory(yn.a_2<Context> provider, yn.a_2<ServiceReachabilityManager> provider2, yn.a_2<AppConfiguration> provider3, yn.a_2<Settings> provider4, yn.a_2<NotificationHelper> provider5, yn.a_2<RemoteSettings> provider6) {
        this.contextProvider = provider;
        this.reachabilityManagerProvider = provider2;
        this.configurationProvider = provider3;
        this.settingsProvider = provider4;
        this.notificationHelperProvider = provider5;
        this.remoteSettingsProvider = provider6;
    }

    /**
     * Static entry point; it only forwards the six providers to the constructor.
     */
    public static HotspotManagerFactory create(yn.a_2<Context> provider, yn.a_2<ServiceReachabilityManager> provider2, yn.a_2<AppConfiguration> provider3, yn.a_2<Settings> provider4, yn.a_2<NotificationHelper> provider5, yn.a_2<RemoteSettings> provider6) {
        return new HotspotManagerFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Each call returns a new HotspotManager.
     */
    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        ServiceReachabilityManager reachabilityManager = this.reachabilityManagerProvider.get();
        AppConfiguration configuration = this.configurationProvider.get();
        Settings settings = this.settingsProvider.get();
        NotificationHelper notificationHelper = this.notificationHelperProvider.get();
        lm.a_2 remoteSettings = mm.b_2.a(this.remoteSettingsProvider);
        return new HotspotManager(context, reachabilityManager, configuration, settings, notificationHelper, remoteSettings);
    }
}
