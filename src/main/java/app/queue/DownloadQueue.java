package app.queue;

import app.account.ServiceHolder;

/** Queued downloads of the service holder's services. */
public final class DownloadQueue {
    public final ServiceHolder serviceHolder;

    public DownloadQueue(ServiceHolder serviceHolder) {
        this.serviceHolder = serviceHolder;
    }
}
