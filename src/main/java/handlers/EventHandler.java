package handlers;

import app.analytics2.SpoorAnalyticsTracker;
import io.reactivex.rxjava3.functions.Consumer;

/** Kind 3: the app is ready, so the Spoor session takes the current device and user id again. */
public final class EventHandler implements Consumer<Object> {
    private final SpoorAnalyticsTracker tracker;

    public EventHandler(SpoorAnalyticsTracker tracker, int kind) {
        this.tracker = tracker;
    }

    @Override
    public void accept(Object event) {
        tracker.spoorSession.initSpoorSession();
    }
}
