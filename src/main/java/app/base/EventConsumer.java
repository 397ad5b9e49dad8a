/*
 * When subscriptions change, the products state is reset to empty and the subscription manager
 * refreshes.
 */
package app.base;

import app.account.Resource;
import app.events.SubscriptionChangedEvent;
import app.subscription.SubscriptionManager;

/** The user's subscriptions changed: the user's products are loaded again. */
public final class EventConsumer implements cn.e_2<SubscriptionChangedEvent> {
    public final SubscriptionManager manager;

    public EventConsumer(SubscriptionManager manager, int kind) {
        this.manager = manager;
    }

    @Override
    public void accept(SubscriptionChangedEvent event) {
        // Runs before refresh, so the old products state is replaced by an empty Resource first.
        manager.productsState.c(new Resource.Empty<>());
        manager.refresh();
    }
}
