package callbacks;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

/** Kind 12: the purchase from the article view was cancelled; its buttons are shown again. */
public final class DetailsCallback implements Runnable {
    public final ArticleDetailsView view;
    public final int kind;

    public DetailsCallback(ArticleDetailsView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.updateButtonVisibility();
    }
}
