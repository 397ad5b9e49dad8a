/*
 * Click listener for an ArticleDetailsView with two behaviours chosen by mode: mode 0 may load the
 * author profile, and any other mode opens the view's article through its listener.
 */
package articlemenu;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

public final class ArticleDetailsToggleListener implements View.OnClickListener {
    public final int mode;
    public final ArticleDetailsView view;

    public ArticleDetailsToggleListener(ArticleDetailsView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override public void onClick(View v) {
        switch (mode) {
            case 0:
                ArticleDetailsView self = view;
                ColorDrawable scrim = ArticleDetailsView.scrimDrawable;
                // && binds tighter than ||, so the profile loads either when a subscription is
                // required and bundles are enabled, or when activation is pending on its own.
                if (self.requiresSubscription() && self.areBundlesEnabled() || self.isActivationPending()) {
                    self.loadAuthorProfile();
                }
                break;
            default:
                ArticleDetailsView self1 = view;
                self1.listener.openArticle(self1.article);
                break;
        }
    }
}
