package com.evsanor.pressreader.android;

import android.app.Application;

import androidx.work.Configuration;

import app.di.AppComponent;
import app.di2.AppInjector;
import app.launch.LaunchOptions;

import app.analytics2.ComscoreAnalyticsTracker;
import app.analytics2.FirebaseTracker;
import app.analytics2.SpoorAnalyticsTracker;
import app.di4.AppContainer;
import app.welrizo.WelriZoConfigRepository;
import com.evsanor.pressreader.android.app_oem.analytics.kym.WelriZoDataService;
import remote.ConfigSource;
import app.tracking.TrackerPlugin;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.List;
import spoor.Spoor;

/**
 * The app's Application: AppInjector creates the AppContainer (whose create runs
 * AppInitializer.startup) and the feature components; its app component is registered for Main.
 * WorkManager (SyncScheduler) starts on demand with its default configuration.
 */
public class ReaderApplication extends Application implements Configuration.Provider {
    @Override
    public void onCreate() {
        super.onCreate();
        // the screen's density, width and tablet layout, read once
        app.util.DisplayUtils.init(this);
        // The trackers join the process-wide container once, when it is built.
        AppInjector injector = new AppInjector(this, new LaunchOptions(AppContainer.instance == null ? trackerPlugins() : new ArrayList<>()));
        AppInjector.instance = injector;
        AppComponent.ComponentHolder.component = injector.appComponent;
        // The radio tells the app's trackers of its playback.
        analytics.RadioAnalytics.INSTANCE.setCurrent(AppContainer.getInstance().analyticsTracker);
    }

    /** The analytics services' trackers: Google Analytics, comScore, Firebase, tracking config and Spoor (set up first). */
    private List<TrackerPlugin> trackerPlugins() {
        List<TrackerPlugin> plugins = new ArrayList<>();
        plugins.add(() -> new app.analytics2.AnalyticsTracker2(this, AppContainer.getInstance().getAppConfiguration(),
                AppContainer.getInstance().getHotspotManager(), AppContainer.getInstance().appSettings));
        plugins.add(ComscoreAnalyticsTracker::new);
        plugins.add(() -> new FirebaseTracker(new FirebaseAnalytics(), AppContainer.getInstance().getAppConfiguration()));
        // Download and read tracking (FirebaseTracker mode 1) follows the service's tracking config.
        plugins.add(() -> {
            WelriZoConfigRepository config = new WelriZoConfigRepository(this, new ConfigSource(), AppContainer.getInstance().getAppConfiguration());
            return new FirebaseTracker(config, new WelriZoDataService(config));
        });
        plugins.add(() -> {
            if (Spoor.instance == null) Spoor.instance = new Spoor();
            return new SpoorAnalyticsTracker(this, AppContainer.getInstance().appSettings, AppContainer.getInstance().getServiceHolder());
        });
        return plugins;
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
