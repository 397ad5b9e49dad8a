package observers;

import androidx.lifecycle.Observer;

import app.account.Resource;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

/** Kind 12: the combined profile, products, bundles and account state decides again what of the article shows. */
public final class ProfileStateObserver implements Observer<Resource> {
    public final ArticleDetailsView view;
    public final int kind;

    public ProfileStateObserver(ArticleDetailsView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onChanged(Resource state) {
        view.contentState = state;
        if (view.hasArticle()) {
            view.bindBody();
            view.updateButtonVisibility();
        }
    }
}
