package ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.LruCache;

/** View geometry helpers. */
public final class CacheUtils {
    /** The view's bounds in the coordinates of its ancestor (scroll offsets of the views between ignored). */
    public static Rect getRelativeBounds(View view, ViewGroup ancestor) {
        Rect bounds = new Rect(0, 0, view.getWidth(), view.getHeight());
        for (View v = view; v != ancestor && v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            bounds.offset(v.getLeft(), v.getTop());
        }
        return bounds;
    }

    /** Empties the cache. */
    public static void clear(LruCache<?, ?> cache) {
        cache.evictAll();
    }
}
