package observers;

import androidx.lifecycle.Observer;

import articleui.ArticleTextStyle;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

/** Kind 12: a text style change is applied to the article view's text. */
public final class ArticleObserver implements Observer<ArticleTextStyle.ChangedEvent> {
    public final ArticleDetailsView view;
    public final int kind;

    public ArticleObserver(ArticleDetailsView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onChanged(ArticleTextStyle.ChangedEvent event) {
        view.applyTextStyle();
    }
}
