package purchase;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

/** Kind 14: a purchase from the article view succeeded, so the full article is loaded again. */
public final class PurchaseAction implements Runnable {
    public final ArticleDetailsView view;
    public final int kind;

    public PurchaseAction(ArticleDetailsView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.fetchComments(false);
    }
}
