package com.appboy.ui.inappmessage;

import android.view.View;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

/** The app's shrunk click lambda (kind 14: a tap on the article body dismisses its text selection). */
public final class a_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((ArticleDetailsView) target).articleText.dismissSelection();
    }
}
