package di;

import analytics.AnalyticsService;
import app.di4.AppContainer;

/** Provides the app's analytics to screens injected from the app component's module. */
public final class AnalyticsModule {
    public static AnalyticsService provideAnalyticsService(app.tracking.AnalyticsModule module) {
        return AppContainer.getInstance().getAnalyticsService();
    }
}
