package app.tracking;

import app.analytics.AnalyticsTracker;

/**
 * Supplies one analytics tracker that AppInjector adds to the container's tracker at startup.
 */
public interface TrackerPlugin {
    AnalyticsTracker createTracker();
}
