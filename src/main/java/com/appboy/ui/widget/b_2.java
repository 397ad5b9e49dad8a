package com.appboy.ui.widget;

import android.view.View;

import feed.Story;
import listeners.ArticleListener;

/** The app's shrunk click lambda (kind 15: a feed story's image container was tapped). */
public final class b_2 implements View.OnClickListener {
    public final Object target;
    public final Object argument;
    public final int kind;

    public b_2(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((ArticleListener) target).onArticleClick(((Story) argument).article, view);
    }
}
