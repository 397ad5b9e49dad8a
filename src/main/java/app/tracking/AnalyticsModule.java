package app.tracking;

/**
 * The analytics module of the app component; the tracker itself comes from the app container.
 */
public final class AnalyticsModule {
}
