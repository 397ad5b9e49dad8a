package cache;

import app.account.ServiceHolder;

/** The newspapers' editions of the services, as last loaded. */
public final class EditionCache {
    public final ServiceHolder serviceHolder;

    public EditionCache(ServiceHolder serviceHolder) {
        this.serviceHolder = serviceHolder;
    }
}
