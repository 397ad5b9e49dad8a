package app.accounts.consent;

import app.analytics2.AnalyticsTracker2;

/**
 * Sends a screen-view hit that waited for the service's account status, once that status is
 * there. kind is the caller's case number; this consumer has one case.
 */
public final class SendScreenConsumer implements cn.e_2<Object> {
    public final AnalyticsTracker2 tracker;
    public final w5.d_2 hit;

    public SendScreenConsumer(AnalyticsTracker2 tracker, w5.d_2 hit, int kind) {
        this.tracker = tracker;
        this.hit = hit;
    }

    @Override
    public final void accept(Object status) {
        tracker.sendScreenViewHit(hit, true);
    }
}
