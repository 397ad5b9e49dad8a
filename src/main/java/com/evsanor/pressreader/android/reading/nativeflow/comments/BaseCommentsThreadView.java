package com.evsanor.pressreader.android.reading.nativeflow.comments;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;

import app.article.Article;
import app.feed.CommentsService;
import comments.CommentsAdapter;
import ej.CommentThread;

/** An article's comments thread: progress while loading, the comments list (a tap opens a comment's replies), an empty note. */
public abstract class BaseCommentsThreadView extends LinearLayout {
    /** How comment times are written. */
    public static int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_MONTH;

    public Service service;
    public Article article;
    public CommentThread thread;
    public final bn.a_2 disposables = new bn.a_2();
    public final bn.a_2 subscriptions = disposables;
    public final CommentsService repository = new CommentsService();
    public final ProgressBar progressView;
    public final TextView emptyView;
    public final ListView listView;
    public final CommentsAdapter adapter;
    public final CommentsAdapter.Listener itemListener = this::openReplies;

    public BaseCommentsThreadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        progressView = new ProgressBar(context);
        emptyView = new TextView(context);
        emptyView.setText(R.string.comments_empty);
        emptyView.setVisibility(GONE);
        listView = new ListView(context);
        adapter = new CommentsAdapter(this, new ArrayList<>());
        listView.setAdapter(adapter);
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(emptyView);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /** A tapped comment with replies shows them below it. */
    public void openReplies(ej.Comment comment) {
        if (comment.replyCount > 0 && thread != null) {
            disposables.add(CommentsService.loadReplies(service, thread.commentsThreadId, comment.id).u(an.a_2.a())
                    .D(replies -> adapter.insertReplies(comment, replies.comments), this::showError));
        }
    }

    public void showProgress() {
        progressView.setVisibility(VISIBLE);
    }

    public void hideProgress() {
        progressView.setVisibility(GONE);
    }

    public void bindThread() {
        adapter.setComments(thread.comments);
    }

    public void refreshState() {
        emptyView.setVisibility(adapter.getCount() == 0 ? VISIBLE : GONE);
    }

    public void showError(Throwable error) {
        hideProgress();
        Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_LONG).show();
    }

    /** Shows the comments that arrived, marking the one given (may be null). */
    public void showThread(CommentThread thread, ej.Comment highlighted) {
        hideProgress();
        this.thread = thread;
        bindThread();
        adapter.highlight(highlighted);
        refreshState();
    }

    /** Loads the article's comments from the service. */
    public void load(Service service, Article article, ej.Comment highlighted) {
        this.service = service;
        this.article = article;
        adapter.listener = itemListener;
        showProgress();
        disposables.add(repository.loadComments(service, article).observeOn(an.MainScheduler.get())
                .subscribe(t -> showThread(t, highlighted), this::showError));
    }

    public void release() {
        disposables.clear();
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    public final app.comments.RepliesInteractor repliesInteractor = new app.comments.RepliesInteractor();
    public CommentsInfo commentsInfo = new CommentsInfo();
    public android.view.View replyForm;

    public void hideReplyForm() {
        if (replyForm != null) replyForm.setVisibility(GONE);
    }

    /** The thread the comments belong to. */
    public static final class CommentsInfo {
        public String commentsThreadId;
    }
}
