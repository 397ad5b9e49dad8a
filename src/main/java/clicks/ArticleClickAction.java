/*
 * Click listener for the article details view, branching on kind to decide how argument is read.
 */
package clicks;

import android.view.View;

import app.article.Article2;
import app.article.RelatedLink;
import app.feed.ArticleRequests;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

/** Kind 3: read more loads the continuation article and opens it. Kind 4: the cover opens the gallery at it. */
public final class ArticleClickAction implements View.OnClickListener {
    public final ArticleDetailsView view;
    public final Object argument;
    public final int kind;

    public ArticleClickAction(ArticleDetailsView view, Object argument, int kind) {
        this.view = view;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 3) {
            // Kind 3 reads argument as a RelatedLink and loads its href through view.service,
            // adding the subscription to refreshDisposables. A loaded article goes to
            // view.listener, and errors go to dt.a_2::a.
            view.refreshDisposables.b(ArticleRequests.loadArticle(view.service, ((RelatedLink) argument).href)
                    .u(an.a_2.a()).D(article -> view.listener.openArticle(article), dt.a_2::a));
        } else {
            // Any kind other than 3 takes this branch and casts argument to Article2.
            view.showImageGallery((Article2) argument);
        }
    }
}
