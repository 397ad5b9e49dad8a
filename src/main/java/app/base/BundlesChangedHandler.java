package app.base;

import app.account.Resource;
import app.events.BundlesChangedEvent;
import app.subscription.SubscriptionManager;

/** The bundles changed: they are loaded again. */
public final class BundlesChangedHandler implements cn.e_2<BundlesChangedEvent> {
    public final SubscriptionManager manager;

    public BundlesChangedHandler(SubscriptionManager manager, int kind) {
        this.manager = manager;
    }

    @Override
    public void accept(BundlesChangedEvent event) {
        // Passes an empty Resource to bundlesState before refresh is called, so the bundle state
        // is reset before the new load.
        manager.bundlesState.c(new Resource.Empty<>());
        manager.refresh();
    }
}
