/*
 * Sets the alpha of the toolbar's background from the scroll position. With a cover,
 * callback.alphaFor computes it from scrollY and half the root view's width; without one it is
 * 255, fully opaque. The constructor applies the starting scrollY at once, so the toolbar is right
 * before the first scroll.
 */
package coordinator;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.evsanor.pressreader.android.reading.nativeflow.CoverScrollCallback;

import gestures.ScrollListener;

/** Fades the toolbar's background in as the article scrolls over its cover; without a cover it stays opaque. */
public class CoordinatorBinder implements ScrollListener {
    public final View toolbar;
    public final boolean hasCover;
    public final CoverScrollCallback callback;

    public CoordinatorBinder(View toolbar, boolean hasCover, int scrollY, CoverScrollCallback callback) {
        this.toolbar = toolbar;
        this.hasCover = hasCover;
        this.callback = callback;
        onScrolled(scrollY);
    }

    @Override
    public void onScrolled(int scrollY) {
        Drawable background = toolbar.getBackground();
        if (background != null) {
            // mutate() keeps the alpha change from reaching other views that share this drawable's
            // state.
            background.mutate().setAlpha(hasCover ? callback.alphaFor(scrollY, toolbar.getRootView().getWidth() / 2) : 255);
        }
    }
}
