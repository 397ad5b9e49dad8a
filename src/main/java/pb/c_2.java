package pb;

import app.analytics2.ComscoreAnalyticsTracker;
import io.reactivex.rxjava3.functions.Consumer;

/** Kind 1: the catalog changed (services may have signed in or out), so the Comscore tracker stores the current user id again. */
public final class c_2 implements Consumer<Object> {
    private final ComscoreAnalyticsTracker tracker;

    public c_2(ComscoreAnalyticsTracker tracker, int kind) {
        this.tracker = tracker;
    }

    @Override
    public void accept(Object event) {
        tracker.addUserIdParam();
    }
}
