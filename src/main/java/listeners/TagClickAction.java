/*
 * Whichever tag was tapped, hands the view's whole article to its listener's openTags; the tapped
 * section itself is not used.
 */
package listeners;

import app.article.Tag;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.reading.nativeflow.views.TagsPanel;

/** Kind 13: a tap on a tag opens the article's tags. */
public final class TagClickAction implements TagsPanel.Listener {
    public final ArticleDetailsView view;
    public final int kind;

    public TagClickAction(ArticleDetailsView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onSectionSelected(Tag section) {
        view.listener.openTags(view.article);
    }
}
