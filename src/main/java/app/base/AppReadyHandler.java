package app.base;

import app.events.AppReadyEvent;
import app.subscription.SubscriptionManager;

/** The app is ready: the subscription state of the current service is loaded. */
public final class AppReadyHandler implements cn.e_2<AppReadyEvent> {
    public final SubscriptionManager manager;

    public AppReadyHandler(SubscriptionManager manager, int kind) {
        this.manager = manager;
    }

    @Override
    public void accept(AppReadyEvent event) {
        manager.refresh();
    }
}
