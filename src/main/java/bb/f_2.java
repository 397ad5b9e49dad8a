package bb;

import app.analytics2.ComscoreAnalyticsTracker;
import io.reactivex.rxjava3.functions.Consumer;

/** Kind 8: the app is ready, so the Comscore tracker stores the current user id in its common params. */
public final class f_2 implements Consumer<Object> {
    private final ComscoreAnalyticsTracker tracker;

    public f_2(ComscoreAnalyticsTracker tracker, int kind) {
        this.tracker = tracker;
    }

    @Override
    public void accept(Object event) {
        tracker.addUserIdParam();
    }
}
