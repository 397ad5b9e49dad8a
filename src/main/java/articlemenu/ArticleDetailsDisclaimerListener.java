/*
 * Click listener for an ArticleDetailsView with two behaviours chosen by mode. Mode 0 shows the
 * translation_disclaimer string through the view's user notification, with null as the middle
 * argument; any other mode asks the view's listener to show translation languages for the article.
 */
package articlemenu;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

public final class ArticleDetailsDisclaimerListener implements View.OnClickListener {
    public final int mode;
    public final ArticleDetailsView view;

    public ArticleDetailsDisclaimerListener(ArticleDetailsView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override public void onClick(View v) {
        switch (mode) {
            case 0:
                ArticleDetailsView self = view;
                ColorDrawable scrim = ArticleDetailsView.scrimDrawable;
                self.getUserNotification()
                        .create(self.getContext(), null, self.getContext().getString(R.string.translation_disclaimer)).show();
                break;
            default:
                ArticleDetailsView self1 = view;
                // view.listener must be set before this click arrives.
                self1.listener.showTranslationLanguages(self1.article);
                break;
        }
    }
}
