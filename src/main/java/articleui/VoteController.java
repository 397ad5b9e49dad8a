package articleui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsanor.chinapress.android.R;

import app.article.Article;
import app.feed.SocialVoter;

/**
 * The article's like and dislike counts in its vote view. A tap votes (1 like, -1 dislike; the same
 * vote again takes it back) on the current service, and the service's new counts are shown. The
 * requests are held in disposables, which the owner clears.
 */
public final class VoteController {
    public final Article article;
    public final View rootView;
    public final bn.a_2 disposables;
    public final TextView likeView;
    public final TextView dislikeView;

    public VoteController(Article article, View rootView, bn.a_2 disposables, boolean compact) {
        this.article = article;
        this.rootView = rootView;
        this.disposables = disposables;
        ViewGroup root = (ViewGroup) rootView;
        root.removeAllViews();
        likeView = addButton(root, 1);
        dislikeView = addButton(root, -1);
        bind();
    }

    private TextView addButton(ViewGroup root, int rating) {
        TextView view = new TextView(root.getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        view.setOnClickListener(v -> vote(rating));
        root.addView(view);
        return view;
    }

    public void bind() {
        likeView.setText(likeView.getContext().getString(R.string.vote_like, article.rowCount));
        dislikeView.setText(dislikeView.getContext().getString(R.string.vote_dislike, article.depth));
        likeView.setSelected(article.columnCount == 1);
        dislikeView.setSelected(article.columnCount == -1);
    }

    public void vote(int rating) {
        int newRating = article.columnCount == rating ? 0 : rating;
        disposables.b(SocialVoter.vote(android.support.v4.media.b_2.e(), article.articleId, newRating).u(an.a_2.a()).D(votes -> {
            article.rowCount = votes[0];
            article.depth = votes[1];
            article.columnCount = votes[2];
            bind();
        }, dt.a_2::a));
    }
}
