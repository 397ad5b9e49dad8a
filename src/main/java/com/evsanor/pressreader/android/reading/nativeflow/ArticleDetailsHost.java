package com.evsanor.pressreader.android.reading.nativeflow;

import com.evsanor.pressreader.android.reading.nativeflow.comments.RawCommentsThreadView;

/** The article details view as host of its comments thread: adding a comment opens the article's comments. */
public class ArticleDetailsHost implements RawCommentsThreadView.Listener {
    public final ArticleDetailsView detailsView;

    public ArticleDetailsHost(ArticleDetailsView detailsView) {
        this.detailsView = detailsView;
    }

    @Override public void onAddComment() {
        detailsView.listener.showComments();
    }
}
