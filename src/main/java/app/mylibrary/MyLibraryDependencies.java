/*
 * Gathers the twelve objects the My Library component takes from the container into one bundle.
 * The fields are final and set only by the constructor, which stores each argument in its own
 * field. Every type is distinct, so each value has exactly one slot.
 */
package app.mylibrary;

import android.content.Context;
import app.account.ServiceHolder;
import app.analytics.AnalyticsTracker;
import app.config.AppConfig;
import app.config.AppConfiguration;
import app.config.Settings;
import app.devices.DeviceAuthorizationManager;
import app.library.LibraryManager;
import app.mirovik.MirovikController;
import app.push.PushSettings;
import app.resources.ResourceUrlDownloader;
import app.session.SessionStore;

/** What the My Library component takes from the container. */
public final class MyLibraryDependencies {
    public final Settings settings;
    /**
     * The AppConfiguration instance, kept apart from the AppConfig held in generalInfo; the two
     * configuration types sit in separate fields.
     */
    public final AppConfiguration configuration;
    public final PushSettings pushSettings;
    public final AnalyticsTracker analyticsTracker;
    /**
     * The hotspot controller, passed in for the screens. Its own registerObserver and checkMirovik
     * calls read the HotspotManager from AppContainer.
     */
    public final MirovikController mirovikController;
    public final AppConfig generalInfo;
    public final LibraryManager libraryManager;
    public final SessionStore sessionStore;
    public final ResourceUrlDownloader resourceUrlDownloader;
    public final DeviceAuthorizationManager deviceAuthorizationManager;
    public final ServiceHolder serviceHolder;
    public final Context context;

    /**
     * Each parameter is stored as given. No argument is checked for null, so a null passed here
     * stays null in its field.
     */
    public MyLibraryDependencies(Settings settings, AppConfiguration configuration, PushSettings pushSettings, AnalyticsTracker analyticsTracker, MirovikController mirovikController, AppConfig generalInfo, LibraryManager libraryManager, SessionStore sessionStore, ResourceUrlDownloader resourceUrlDownloader, DeviceAuthorizationManager deviceAuthorizationManager, ServiceHolder serviceHolder, Context context) {
        this.settings = settings;
        this.configuration = configuration;
        this.pushSettings = pushSettings;
        this.analyticsTracker = analyticsTracker;
        this.mirovikController = mirovikController;
        this.generalInfo = generalInfo;
        this.libraryManager = libraryManager;
        this.sessionStore = sessionStore;
        this.resourceUrlDownloader = resourceUrlDownloader;
        this.deviceAuthorizationManager = deviceAuthorizationManager;
        this.serviceHolder = serviceHolder;
        this.context = context;
    }
}
