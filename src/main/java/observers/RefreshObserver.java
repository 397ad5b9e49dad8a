/*
 * Listens for article-changed events and fetches the shown article's comments again, but only when
 * the event concerns the article the view currently holds.
 */
package observers;

import androidx.lifecycle.Observer;

import java.util.Objects;

import app.events.ArticleChangedEvent;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

/** Kind 9: when the article shown changed elsewhere, the view loads it again. */
public final class RefreshObserver implements Observer<ArticleChangedEvent> {
    public final ArticleDetailsView view;
    public final int kind;

    public RefreshObserver(ArticleDetailsView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onChanged(ArticleChangedEvent event) {
        // Keys are compared with Objects.equals, so two null keys count as equal; a view without
        // an article, or an event without one, is ignored.
        if (view.hasArticle() && event.article != null && Objects.equals(event.article.getKey(), view.article.getKey())) {
            view.fetchComments(false);
        }
    }
}
