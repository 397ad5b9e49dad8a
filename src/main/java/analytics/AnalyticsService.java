package analytics;

import app.analytics.AnalyticsTracker;

/** The app's analytics as screens get them. */
public interface AnalyticsService extends AnalyticsTracker {
}
