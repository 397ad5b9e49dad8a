package cache;

import android.content.Context;

/** Rendered pages kept for reuse. */
public final class PageCache {
    public final Context context;

    public PageCache(Context context) {
        this.context = context;
    }
}
