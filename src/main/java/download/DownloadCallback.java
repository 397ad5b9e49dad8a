package download;

import app.library.Issue;

/** Ends an item's download: result 0 marks it downloaded; the item's state listeners hear the result. */
public final class DownloadCallback implements Issue.DownloadListener {
    public final Issue item;

    public DownloadCallback(Issue item) {
        this.item = item;
    }

    @Override
    public void notifyDownloadFinished(int result) {
        item.downloading = false;
        if (result == 0) {
            item.downloadProgress = 100;
        }
        item.notifyStateChanged(result);
    }
}
