package app.billing;

import app.analytics2.AnalyticsTracker2;

/**
 * Sends an event hit that waited for the service's account status, once that status is there.
 * kind is the caller's case number; this consumer has one case.
 */
public final class SendEventConsumer implements cn.e_2<Object> {
    public final AnalyticsTracker2 tracker;
    public final w5.b_2 hit;

    public SendEventConsumer(AnalyticsTracker2 tracker, w5.b_2 hit, int kind) {
        this.tracker = tracker;
        this.hit = hit;
    }

    @Override
    public final void accept(Object status) {
        tracker.sendEventHit(hit, true);
    }
}
