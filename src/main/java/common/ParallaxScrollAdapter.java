/*
 * Forwards scroll changes from a ParallaxScrollView: each change shifts the article image by half
 * the vertical offset, then passes the offset to listener.
 */
package common;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.view.ParallaxScrollView;

import gestures.ScrollListener;

/** Moves the article's cover at half the scroll speed and passes the scroll position on to listener. */
public final class ParallaxScrollAdapter implements ParallaxScrollView.ScrollListener {
    public final ArticleDetailsView view;
    public final ParallaxScrollView scrollView;
    public final ScrollListener listener;

    public ParallaxScrollAdapter(ArticleDetailsView view, ParallaxScrollView scrollView, ScrollListener listener) {
        this.view = view;
        this.scrollView = scrollView;
        this.listener = listener;
    }

    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        // Without an image, only the listener is told.
        if (view.articleImage != null) {
            // Shifting the image down by y/2 while the content moves up by y makes it seem to
            // scroll at half speed: y = 300 gives 150.
            view.articleImage.setTranslationY(y / 2f);
        }
        listener.onScrolled(y);
    }
}
