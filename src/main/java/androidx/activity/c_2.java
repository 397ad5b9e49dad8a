package androidx.activity;

import campaign.CampaignFragment;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

/**
 * The app's shrunk runnable lambdas: kind 9, the article view sizes its cover once it has a width;
 * kind 5, a campaign screen starts its sponsor services once its views are laid out.
 */
public final class c_2 implements Runnable {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 9) {
            ArticleDetailsView view = (ArticleDetailsView) target;
            view.updateCoverImage(view.getImageMaxWidth());
        } else if (kind == 5) {
            ((CampaignFragment) target).onRemoteServicesReady();
        }
    }
}
