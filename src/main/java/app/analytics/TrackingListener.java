/*
 * A single no-argument callback, onTrackingChanged, that returns nothing.
 */
package app.analytics;

public interface TrackingListener {

    void onTrackingChanged();
}
