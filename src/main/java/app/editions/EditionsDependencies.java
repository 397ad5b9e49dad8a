/*
 * Gathers the ten services the editions component takes from the app container into one holder.
 * Each sits in a final field assigned once by the constructor, so the component reaches all of
 * them through a single reference.
 */
package app.editions;

import app.account.ServiceHolder;
import app.analytics.AnalyticsTracker;
import app.config.AppConfig;
import app.config.AppConfiguration;
import app.config.Settings;
import app.devices.DeviceAuthorizationManager;
import app.library.LibraryManager;
import app.mirovik.MirovikController;
import app.resources.ResourceUrlDownloader;
import app.session.SessionStore;

/** What the editions component takes from the container. */
public final class EditionsDependencies {
    public final Settings settings;
    public final AppConfiguration configuration;
    public final AnalyticsTracker analyticsTracker;
    public final MirovikController mirovikController;
    /**
     * Typed AppConfig, a different type from the AppConfiguration in configuration, so the holder
     * keeps two separate configuration sources.
     */
    public final AppConfig generalInfo;
    public final LibraryManager libraryManager;
    public final SessionStore sessionStore;
    public final ResourceUrlDownloader resourceUrlDownloader;
    public final DeviceAuthorizationManager deviceAuthorizationManager;
    public final ServiceHolder serviceHolder;

    /**
     * Arguments are positional and are stored without null checks, so a null argument stays in its
     * field and fails only when a screen uses it.
     */
    public EditionsDependencies(Settings settings, AppConfiguration configuration, AnalyticsTracker analyticsTracker, MirovikController mirovikController, AppConfig generalInfo, LibraryManager libraryManager, SessionStore sessionStore, ResourceUrlDownloader resourceUrlDownloader, DeviceAuthorizationManager deviceAuthorizationManager, ServiceHolder serviceHolder) {
        this.settings = settings;
        this.configuration = configuration;
        this.analyticsTracker = analyticsTracker;
        this.mirovikController = mirovikController;
        this.generalInfo = generalInfo;
        this.libraryManager = libraryManager;
        this.sessionStore = sessionStore;
        this.resourceUrlDownloader = resourceUrlDownloader;
        this.deviceAuthorizationManager = deviceAuthorizationManager;
        this.serviceHolder = serviceHolder;
    }
}
