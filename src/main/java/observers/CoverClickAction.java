/*
 * A click listener that passes a fixed page to the article view, so tapping the cover opens the
 * image gallery at that page.
 */
package observers;

import android.view.View;

import app.article.Article2;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

/** Kind 10: a tap on the cover opens the gallery at it. */
public final class CoverClickAction implements View.OnClickListener {
    public final ArticleDetailsView view;
    public final Article2 page;
    public final int kind;

    public CoverClickAction(ArticleDetailsView view, Article2 page, int kind) {
        this.view = view;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The tapped view v is ignored; the page given at construction decides what the gallery
        // opens at.
        view.showImageGallery(page);
    }
}
