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
            // bindBody takes the cover and the body images out of pageImages, so each rebind starts from the article's images.
            view.pageImages = new java.util.ArrayList<>(view.article.getImages());
            view.bodyImages = null;
            view.bindBody();
            view.updateButtonVisibility();
        }
    }
}
