package com.evsanor.pressreader.android.reading.nativeflow;

/** The article details view's actions for its comments thread; callbacks is that view. */
public class ArticleActions extends ArticleDetailsHost {
    public final ArticleDetailsView callbacks;

    public ArticleActions(ArticleDetailsView callbacks) {
        super(callbacks);
        this.callbacks = callbacks;
    }

    /** Opens the article's comments (at its thread's start; the comment and position are not needed for that). */
    public void openComments(Object comment, int position) {
        callbacks.listener.openComments(callbacks.article);
    }
}
