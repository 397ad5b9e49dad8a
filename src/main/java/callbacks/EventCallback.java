package callbacks;

import app.analytics2.SpoorAnalyticsTracker;
import io.reactivex.rxjava3.functions.Consumer;

/** Kind 2: the catalog (and with it the signed-in service) changed, so the Spoor session takes the current user id again. */
public final class EventCallback implements Consumer<Object> {
    private final SpoorAnalyticsTracker tracker;

    public EventCallback(SpoorAnalyticsTracker tracker, int kind) {
        this.tracker = tracker;
    }

    @Override
    public void accept(Object event) {
        tracker.spoorSession.initSpoorSession();
    }
}
