package cache;

import android.content.Context;

/** Articles read recently, kept for reuse. */
public final class ArticleCache {
    public final Context context;

    public ArticleCache(Context context) {
        this.context = context;
    }
}
