package votes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.article.Article;
import app.di4.AppContainer;
import app.feed.SocialVoter;
import as.PopupActionListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Up and down vote buttons put into the article menu's vote row; a vote is sent, the article's loaded counts take the reply and the article stays as shown. */
public final class ArticleVotePopup {
    public final Article article;

    public ArticleVotePopup(Article article, View row, PopupActionListener listener, boolean enabled) {
        this.article = article;
        ViewGroup group = (ViewGroup) row;
        group.removeAllViews();
        addButton(group, "+", 1, enabled);
        addButton(group, "-", -1, enabled);
    }

    private void addButton(ViewGroup group, String label, int rating, boolean enabled) {
        TextView button = new TextView(group.getContext());
        button.setText(label);
        button.setEnabled(enabled);
        button.setOnClickListener(v -> SocialVoter.vote(AppContainer.getInstance().getServiceHolder().getCurrentService(), article.getId(), rating)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(votes -> {
                    article.rowCount = votes[0];
                    article.depth = votes[1];
                    article.columnCount = votes[2];
                }, e -> dt.a_2.a(e)));
        group.addView(button);
    }
}
