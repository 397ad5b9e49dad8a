package loading;

import feeds.FeedSource;

/** A loaded radio source; null when nothing could be loaded. */
public final class LoadResult {
    public final FeedSource source;

    public LoadResult(FeedSource source) {
        this.source = source;
    }
}
