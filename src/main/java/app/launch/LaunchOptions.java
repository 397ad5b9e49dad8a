package app.launch;

import app.tracking.TrackerPlugin;

import java.util.List;

/**
 * Startup options given to AppInjector; each plugin's tracker is added once all components exist.
 */
public final class LaunchOptions {
    public final List<TrackerPlugin> trackerPlugins;

    public LaunchOptions(List<TrackerPlugin> trackerPlugins) {
        this.trackerPlugins = trackerPlugins;
    }
}
