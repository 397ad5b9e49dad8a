/*
 * Loads and shows an article's comments and acts on them at the comment service. load stores the
 * service and article, shows progress and subscribes. showThread then fills the adapter, marks the
 * highlighted comment and shows the empty note when nothing came. showActions leads to reply,
 * delete or report, and replies go out through postComment. Every request is added to disposables,
 * which release clears when the view leaves its window.
 */
package com.evsanor.pressreader.android.reading.nativeflow.comments;

import android.app.AlertDialog;
import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import app.account.DialogClickHandler;
import app.article.Article;
import app.dispatch.CallbackDispatcher;
import app.feed.AbuseActions;
import app.feed.CommentsService;
import comments.CommentsAdapter;
import app.tracking.TrackingHandler;
import ej.CommentThread;

/** An article's comments thread: progress while loading, the comments list (a tap opens a comment's replies), an empty note. */
public abstract class BaseCommentsThreadView extends LinearLayout {
    /** How comment times are written. */
    public static int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_MONTH;

    /**
     * Set by load and then reused by openReplies and postComment.
     */
    public Service service;
    public Article article;
    /**
     * Null until showThread runs; openReplies and askReply read it.
     */
    public CommentThread thread;
    public final bn.a_2 disposables = new bn.a_2();
    /**
     * This is the same object as disposables, so clearing either one clears both.
     */
    public final bn.a_2 subscriptions = disposables;
    public final CommentsService repository = new CommentsService();
    public final ProgressBar progressView;
    public final TextView emptyView;
    public final ListView listView;
    public final CommentsAdapter adapter;
    /**
     * Handed to the adapter only by load, so taps open replies only once a load has begun.
     */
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
        // A height of 0 with weight 1 lets the list take whatever height the progress bar and the
        // empty note leave.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /** A tapped comment with replies shows them below it. */
    public void openReplies(ej.Comment comment) {
        // Needs a loaded thread for its id. Comments without replies, and taps before showThread,
        // do nothing.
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

    /**
     * Also hides the progress, so a failed load does not leave the spinner running.
     */
    public void showError(Throwable error) {
        hideProgress();
        Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_LONG).show();
    }

    /** Shows the comments that arrived, marking the one given (may be null). */
    public void showThread(CommentThread thread, ej.Comment highlighted) {
        hideProgress();
        this.thread = thread;
        // Keeps commentsInfo in step with the thread just shown.
        commentsInfo.commentsThreadId = thread.commentsThreadId;
        // The adapter is filled before highlight and refreshState, so the mark lands on the new
        // comments and the empty note reflects their count.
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
        // Each call adds a subscription. The result goes to showThread with the highlight given
        // here, and errors go to showError.
        disposables.add(repository.loadComments(service, article).observeOn(an.MainScheduler.get())
                .subscribe(t -> showThread(t, highlighted), this::showError));
    }

    public void release() {
        // Drops what disposables holds: the loads and posts added by each method here.
        disposables.clear();
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    public final app.comments.RepliesInteractor repliesInteractor = new app.comments.RepliesInteractor();
    public CommentsInfo commentsInfo = new CommentsInfo();
    public android.view.View replyForm;

    /** A comment's actions, from its row (long press): reply, delete and report it, each at the service. */
    public void showActions(ej.Comment comment) {
        Context context = getContext();
        // The picked index selects the action: 0 replies, 1 asks before deleting, and any other
        // index opens the report list.
        new AlertDialog.Builder(context).setItems(new CharSequence[]{context.getString(R.string.comments_reply), context.getString(R.string.btn_delete), context.getString(R.string.comments_report)}, (d, which) -> {
            if (which == 0) askReply(comment);
            else if (which == 1) new AlertDialog.Builder(context).setMessage(comment.content)
                    .setPositiveButton(R.string.btn_delete, new DialogClickHandler(this, new TrackingHandler.CommentItem(comment), 5))
                    .setNegativeButton(android.R.string.cancel, null).show();
            // the reasons in AbuseActions' order: the report sends the picked one
            else new AlertDialog.Builder(context).setTitle(R.string.comments_report)
                    .setItems(AbuseActions.ACTIONS.toArray(new CharSequence[0]), new DialogClickHandler(this, comment, 4)).show();
        }).show();
    }

    /** Asks for the reply and posts it under the comment; the comment's replies then show again. */
    public void askReply(ej.Comment comment) {
        EditText input = new EditText(getContext());
        // Kept so hideReplyForm can hide the field later; each new reply replaces it.
        replyForm = input;
        // The OK button posts the trimmed text as a reply to this comment on the thread's article,
        // so a thread must be loaded first. For example, "  ok  " posts "ok", while text of only
        // spaces trims to empty and posts nothing.
        new AlertDialog.Builder(getContext()).setTitle(R.string.comments_reply).setView(input)
                .setPositiveButton(android.R.string.ok, (d, w) -> postComment(thread.articleId, comment.id, input.getText().toString().trim(),
                        new CallbackDispatcher(this, new app.model.Comment(comment.id), 18)))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** Posts a comment on the article, a reply when parentId is set; done takes the server's answer. An empty text posts nothing. */
    void postComment(String articleId, String parentId, String text, io.reactivex.rxjava3.functions.Consumer<com.google.gson.JsonElement> done) {
        // Checked before any request is built; callers trim the text first, as askReply does.
        if (text.isEmpty()) return;
        ApiRequest request = new ApiRequest(service, "articlecomments/AddComment");
        JsonObject json = new JsonObject();
        json.addProperty("articleId", articleId);
        if (parentId != null) json.addProperty("parentId", parentId);
        json.addProperty("content", text);
        request.setJson(json);
        // The answer goes to done and a failure goes to showError. The request joins disposables,
        // so release drops it too.
        disposables.add(request.post().F(vn.a_2.c).u(an.a_2.a()).D(done, this::showError));
    }

    public void hideReplyForm() {
        // Before any reply has been asked for there is no field, and this does nothing.
        if (replyForm != null) replyForm.setVisibility(GONE);
    }

    /** The thread the comments belong to. */
    public static final class CommentsInfo {
        /**
         * Set by showThread from the thread shown; null until then.
         */
        public String commentsThreadId;
    }
}
