package flow;

import android.view.View;

import articlemenu.ArticleDetailsToggleListener;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

/** Kind 0: try again (loads the author's profile again, see ArticleDetailsToggleListener). Kind 1: the more-articles count opens them. */
public final class DetailsClickAction implements View.OnClickListener {
    public final ArticleDetailsView view;
    public final int kind;

    public DetailsClickAction(ArticleDetailsView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            new ArticleDetailsToggleListener(view, 0).onClick(v);
        } else {
            view.listener.showMoreArticles();
        }
    }
}
