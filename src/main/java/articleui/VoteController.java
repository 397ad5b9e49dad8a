package articleui;

import android.view.View;

import app.article.Article;

/** Votes on an article inside its vote view; its requests are held in disposables, which the owner clears. */
public final class VoteController {
    public final Article article;
    public final View rootView;
    public final bn.a_2 disposables;
    public final boolean compact;

    public VoteController(Article article, View rootView, bn.a_2 disposables, boolean compact) {
        this.article = article;
        this.rootView = rootView;
        this.disposables = disposables;
        this.compact = compact;
    }
}
