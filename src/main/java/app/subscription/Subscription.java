package app.subscription;

import app.catalog.CatalogItem;

import java.util.List;

/** An account subscription: the titles it covers, its state and its details. */
public final class Subscription {
    public final List<CatalogItem> items;
    public final SubscriptionStatus state;
    public final Details details;

    public Subscription(List<CatalogItem> items, SubscriptionStatus state, Details details) {
        this.items = items;
        this.state = state;
        this.details = details;
    }

    /** Whether the subscription is switched on; strict checks ask for it. */
    public static final class Details {
        public final boolean enabled;

        public Details(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
