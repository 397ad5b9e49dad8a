package app.tracking;

/** The settings a tracker is built with. */
public final class TrackingSettings {
}
