package le;

import app.resources.ResourceUrlDownloader;

import io.reactivex.rxjava3.functions.Action;

/**
 * Fetches the resource URL list on the thread it runs on; forced fetches ignore a kept list.
 */
public final class ResourceDownloadAction implements Action {
    private final ResourceUrlDownloader downloader;
    private final boolean force;

    public ResourceDownloadAction(ResourceUrlDownloader downloader, boolean force) {
        this.downloader = downloader;
        this.force = force;
    }

    @Override
    public void run() {
        downloader.download(force);
    }
}
