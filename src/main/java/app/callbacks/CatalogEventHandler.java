/*
 * Reacts to every catalog event by asking the subscription manager to reload bundle details; the
 * event itself is not read.
 */
package app.callbacks;

import app.events.CatalogEvent;
import app.subscription.SubscriptionManager;

/** The catalog changed: the bundles' titles are attached again. */
public final class CatalogEventHandler implements cn.e_2<CatalogEvent> {
    public final SubscriptionManager manager;

    /**
     * kind is not kept.
     */
    public CatalogEventHandler(SubscriptionManager manager, int kind) {
        this.manager = manager;
    }

    @Override
    public void accept(CatalogEvent event) {
        manager.reloadBundleDetails();
    }
}
