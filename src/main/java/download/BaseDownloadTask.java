package download;

import app.library.Issue;

/** The download of one library item; the subclass starts and stops it. */
public abstract class BaseDownloadTask {
    public final Issue item;

    protected BaseDownloadTask(Issue item) {
        this.item = item;
    }

    public abstract void startDownload();

    public abstract void stopDownload();
}
