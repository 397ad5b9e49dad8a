package com.evsanor.pressreader.android.reading.nativeflow.comments;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.Service;

import app.article.Article;
import app.article.TextBlock;

/** The comments thread in its own window: the article's headline (opens it), a close button, the comments and "add comment" (sign-in first). */
public class CommentsThreadView extends BaseCommentsThreadView {
    public interface Listener {
        void onSignIn();

        void dismiss();

        void onArticleSelected(Article article);
    }

    public Listener listener;
    public sj.TrackingHandler tracker;
    public final TextView titleView;
    /** Asks for a comment and posts it; waits for sign-in when the user isn't signed in. */
    public Runnable pendingAction = this::askComment;

    public CommentsThreadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        titleView.setOnClickListener(v -> { if (listener != null && article != null) listener.onArticleSelected(article); });
        Button close = new Button(context);
        close.setText(android.R.string.cancel);
        close.setOnClickListener(v -> { if (listener != null) listener.dismiss(); });
        Button add = new Button(context);
        add.setText(R.string.comments_add);
        add.setOnClickListener(v -> { if (!deferAction(pendingAction)) pendingAction.run(); });
        addView(titleView, 0);
        addView(close, 1);
        addView(add);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** True when the action has to wait: the user is sent to sign in and the action is kept for later. */
    public boolean deferAction(Runnable action) {
        if (service != null && service.isAuthorized()) return false;
        pendingAction = action;
        if (listener != null) listener.onSignIn();
        return true;
    }

    public void bind(Service service, Article article, ej.Comment highlighted) {
        TextBlock title = article.getTitle(true);
        titleView.setText(title != null ? title.text : article.getDisplayName());
        load(service, article, highlighted);
    }

    void askComment() {
        EditText input = new EditText(getContext());
        new AlertDialog.Builder(getContext()).setTitle(R.string.comments_add).setView(input)
                .setPositiveButton(android.R.string.ok, (d, w) -> post(input.getText().toString().trim()))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    void post(String text) {
        if (text.isEmpty()) return;
        showProgress();
        postComment(article.getKey(), null, text, r -> load(service, article, ej.Comment.from(r.getAsJsonObject())));
    }
}
