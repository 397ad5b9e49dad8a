package app.feed;

import app.account.ServiceHolder;

/** The feed's source: the services whose content the feed shows. */
public final class FeedProvider {
    public final ServiceHolder serviceHolder;

    public FeedProvider(ServiceHolder serviceHolder) {
        this.serviceHolder = serviceHolder;
    }
}
