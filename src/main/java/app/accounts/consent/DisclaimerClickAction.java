package app.accounts.consent;

import android.view.View;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

/** Kind 19: "show original" under a translation goes back to the original text and tells the listener. */
public final class DisclaimerClickAction implements View.OnClickListener {
    public final ArticleDetailsView view;
    public final int kind;

    public DisclaimerClickAction(ArticleDetailsView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        view.showOriginal();
        view.listener.showOriginalLanguage(view.article);
    }
}
