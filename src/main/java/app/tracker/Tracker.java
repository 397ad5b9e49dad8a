package app.tracker;

import app.account.ServiceHolder;

/** Tracks the reading of the service holder's services. */
public final class Tracker {
    public final ServiceHolder serviceHolder;

    public Tracker(ServiceHolder serviceHolder) {
        this.serviceHolder = serviceHolder;
    }
}
