package com.appboy.ui.widget;

import android.view.View;

import feed.Story;
import listeners.ArticleListener;

/** The app's shrunk click lambda (kind 7: a body image opens the article's gallery; kind 9: a single feed story was tapped). */
public final class c_2 implements View.OnClickListener {
    public final Object target;
    public final Object argument;
    public final int kind;

    public c_2(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 7) {
            ((com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView) target).showImageGallery((app.article.Article2) argument);
            return;
        }
        ((ArticleListener) target).onArticleClick(((Story) argument).article, view);
    }
}
