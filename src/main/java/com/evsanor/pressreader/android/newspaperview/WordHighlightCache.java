/*
 * Holds the state behind page word highlighting: the current page, its highlight rectangles,
 * handles to pending work, and two small caches that the loader fills. reset disposes the handles,
 * nulls the fields and empties both caches under the same locks the loader takes.
 */
package com.evsanor.pressreader.android.newspaperview;

import android.graphics.RectF;

import java.util.List;

import app.article.CaptionLabel;
import app.article.Page;
import ui.CacheUtils;

public final class WordHighlightCache {
    public Page page;
    public List<RectF> highlights;
    public gn.f_2 observer;
    public bn.b_2 disposable;
    /**
     * Keyed by page number as a string; with capacity 1 it keeps the parsed labels of only the
     * latest page.
     */
    public final androidx.collection.LruCache<String, List<CaptionLabel>> wordCache = new androidx.collection.LruCache<>(1);
    /**
     * Keyed by the loader's cacheKey, holding up to three computed highlight lists.
     */
    public final androidx.collection.LruCache<String, List<RectF>> highlightCache = new androidx.collection.LruCache<>(3);
    public final wn.b_2<String> queries = new wn.b_2<>();

    public final void reset() {
        bn.b_2 disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        this.disposable = null;
        gn.f_2 observer = this.observer;
        if (observer != null) {
            dn.b_2.dispose(observer);
        }
        this.observer = null;
        this.page = null;
        this.highlights = null;
        synchronized (this.highlightCache) {
            CacheUtils.clear(this.highlightCache);
        }
        synchronized (this.wordCache) {
            CacheUtils.clear(this.wordCache);
        }
    }
}
