package app.downloads;

import app.account.ServiceHolder;
import app.queue.DownloadQueue;

/** Runs the download queue for the services. */
public final class DownloadManager {
    public final DownloadQueue queue;
    public final ServiceHolder serviceHolder;

    public DownloadManager(DownloadQueue queue, ServiceHolder serviceHolder) {
        this.queue = queue;
        this.serviceHolder = serviceHolder;
    }

    /** Something changed in the download queue. */
    public static final class Event {
        public final long issueId;

        public Event(long issueId) {
            this.issueId = issueId;
        }
    }
}
