package flow;

import app.account.ConnectionCallback;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

/** The article view's purchase ended: it drops the order, and after a purchase refreshes the subscription state. */
public final class PurchaseListener implements ConnectionCallback.Listener {
    public final ArticleDetailsView view;

    public PurchaseListener(ArticleDetailsView view) {
        this.view = view;
    }

    @Override
    public void onFinished(boolean success) {
        view.translationRequest = null;
        if (success) {
            view.subscriptionManager.refresh();
        }
    }
}
