package flow;

import android.view.View;

import articlemenu.ArticleDetailsDisclaimerListener;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

/** Kind 0: the translation info icon shows the disclaimer (see ArticleDetailsDisclaimerListener). Kind 1: the comments count opens the comments. */
public final class InfoClickAction implements View.OnClickListener {
    public final ArticleDetailsView view;
    public final int kind;

    public InfoClickAction(ArticleDetailsView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            new ArticleDetailsDisclaimerListener(view, 0).onClick(v);
        } else {
            view.listener.showComments();
        }
    }
}
