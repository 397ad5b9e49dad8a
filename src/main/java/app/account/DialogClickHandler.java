/*
 * Handles a button click from one of several dialogs, picking the action by the kind fixed at
 * construction. Because flag and target are stored as Object and cast inside each case, callers
 * must pass the types that kind expects, or onClick throws a ClassCastException. Kinds 0 to 3
 * expect a BooleanFlag in flag. Kind 4 and the default case expect a BaseCommentsThreadView in
 * flag and a Comment or TrackingHandler.CommentItem in target. The two comment cases post to an
 * API endpoint when connected and fall back to a local task when offline, then hand the result to
 * consumers bound to the view.
 */
package app.account;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;

import java.util.Locale;

import app.auth.AuthorizationPresenter;
import app.comments.data.AbuseReportTask;
import app.comments.data.DeleteCommentTask;
import ej.Comment;
import ej.CommentThread;
import app.comments.ui.EmptyAction;
import app.comments.ui.ViewErrorConsumer;
import app.comments.ui.ViewFailureConsumer;
import app.comments.ui.ViewResultConsumer;
import app.feed.AbuseActions;
import app.navigation.Navigator;
import app.net.JsonPayload;
import app.tracking.TrackingHandler;

/**
 * Click listener shared by several dialogs; {@code kind} selects the action:
 * 0 cancels the connection error dialog, 1 reports a failed connection,
 * 2 opens the navigator from a presenter, 3 dismisses a dialog of a live
 * activity, 4 reports a comment as abusive and any other kind deletes a comment.
 * Kinds 0 to 3 only act on the first click, guarded by a {@link BooleanFlag}.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Kind 0 to 4 selects a case in onClick; any other value runs the comment-deletion default
     * branch.
     */
    public final int kind;
    /**
     * Its meaning depends on kind: a dialog, callback, presenter, activity, Comment or
     * CommentItem, cast on use.
     */
    public final Object target;
    /**
     * Holds the BooleanFlag for kinds 0 to 3 but the comments view for kind 4 and the default
     * case, despite the field name.
     */
    public final Object flag;

    /**
     * The parameter order is flag, target, kind; ConnectionErrorDialog builds its Cancel handler
     * as (flag, this, 0).
     */
    public DialogClickHandler(Object flag, Object target, int kind) {
        super();
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    /**
     * Target comes first here and flag is typed BooleanFlag, so this form fits kinds 0 to 3, whose
     * cases cast flag to BooleanFlag.
     */
    public DialogClickHandler(Object target, BooleanFlag flag, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    // Main click dispatcher — the switch selects the correct behaviour based on
    // the `kind` instance value. See class-level documentation for meaning.
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The default label is written first but Java still tries cases 0 to 4 before it, so only
        // unlisted kinds reach it.
        switch (kind) {
            default: {
                // Deletes a comment.
                BaseCommentsThreadView view = (BaseCommentsThreadView) flag;
                TrackingHandler.CommentItem item = (TrackingHandler.CommentItem) target;
                // The dialog closes before the progress indicator appears, so the indicator is not
                // hidden behind the dialog.
                dialog.dismiss();
                view.showProgress();
                bn.a_2 disposables = view.disposables;
                Service service = view.service;
                CommentThread thread = view.thread;
                String issueId = thread.issueId;
                String articleId = thread.articleId;
                Comment comment = item.comment;
                zm.u_2<JsonElement> response;
                // Both branches produce a zm.u_2 of JsonElement, so the subscription code below is
                // shared by the online and offline paths.
                if (NetworkUtils.isConnected()) {
                    String postId = comment.id;
                    // Locale.US keeps the formatting stable; values are inserted as-is, so issueId
                    // "a", articleId "b", postId "c" give "issueId=a&articleId=b&postId=c".
                    String query = String.format(Locale.US, "issueId=%s&articleId=%s&postId=%s", issueId, articleId, postId);
                    ApiRequest request = new ApiRequest(service, "articlecomments/DeleteComment");
                    // The form content type matches the query-string body built above.
                    request.contentType = "application/x-www-form-urlencoded; charset=UTF-8";
                    request.body = query;
                    response = request.execute();
                } else {
                    DeleteCommentTask task = new DeleteCommentTask(comment, service, issueId, articleId);
                    hn.g_2 single = new hn.g_2(task);
                    // The offline DeleteCommentTask is wrapped twice so that it has the same
                    // stream type as the online request.
                    response = new hn.t_2<>(single);
                }
                zm.u_2 observed = response.u(an.a_2.a());
                // The success consumer gets the CommentItem as well as the view; the numbers 1 and
                // 2 select their behaviour inside those classes.
                ViewResultConsumer onSuccess = new ViewResultConsumer(view, item, 1);
                ViewFailureConsumer onError = new ViewFailureConsumer(view, 2);
                gn.g_2 observer = new gn.g_2<>(onSuccess, onError);
                observed.c(observer);
                // Registering the observer in the view's disposables ties the pending request to
                // the view that started it.
                disposables.b(observer);
                break;
            }
            case 4: {
                // Reports a comment as abusive; `which` selects the reported action.
                BaseCommentsThreadView view = (BaseCommentsThreadView) flag;
                Comment comment = (Comment) target;
                // Unlike deletion, no progress indicator is shown while the report is sent.
                dialog.dismiss();
                bn.a_2 disposables = view.disposables;
                String commentId = comment.id;
                Service service = view.service;
                String articleId = view.thread.articleId;
                zm.b_2 report;
                if (NetworkUtils.isConnected()) {
                    ApiRequest request = new ApiRequest(service, "articlecomments/AbuseReport");
                    JsonPayload.Builder payload = new JsonPayload.Builder();
                    payload.json.addProperty("commentId", commentId);
                    payload.json.addProperty("articleId", articleId);
                    // The which index of the chosen dialog item picks the action string sent to
                    // the server.
                    String action = AbuseActions.ACTIONS.get(which);
                    payload.json.addProperty("action", action);
                    request.setJson(payload.json);
                    zm.u_2 response = request.execute();
                    report = new hn.k_2<>(response);
                } else {
                    // The offline task receives the raw which index rather than the action string
                    // looked up online.
                    AbuseReportTask task = new AbuseReportTask(articleId, commentId, which, service);
                    mn.n_2 single = new mn.n_2<>(task);
                    // Both branches are wrapped in hn.k_2 so that one completion observer handles
                    // either path.
                    report = new hn.k_2<>(single);
                }
                zm.b_2 observed = report.q(an.a_2.a());
                EmptyAction onComplete = EmptyAction.INSTANCE;
                ViewErrorConsumer onError = new ViewErrorConsumer(view, 1);
                // EmptyAction means success does nothing further; only failures reach the view
                // through ViewErrorConsumer.
                gn.f_2 observer = new gn.f_2(onError, onComplete);
                observed.a(observer);
                disposables.b(observer);
                break;
            }
            case 3: {
                BooleanFlag clicked = (BooleanFlag) flag;
                Activity activity = (Activity) target;
                // The first click sets the shared flag, so later clicks on any handler holding the
                // same flag do nothing here.
                if (!(Boolean) clicked.value) {
                    clicked.value = Boolean.TRUE;
                    // The flag is set even when the activity is finishing; only the dismiss call
                    // is skipped then.
                    if (!activity.isFinishing()) {
                        dialog.dismiss();
                    }
                }
                break;
            }
            case 2: {
                // Target must be an AuthorizationPresenter; only its BaseController context is
                // used.
                BaseController presenter = (AuthorizationPresenter) target;
                BooleanFlag clicked = (BooleanFlag) flag;
                if (!(Boolean) clicked.value) {
                    clicked.value = Boolean.TRUE;
                    dialog.dismiss();
                    Navigator.INSTANCE.open(presenter.context, null);
                }
                break;
            }
            case 1: {
                ConnectionCallback callback = (ConnectionCallback) target;
                BooleanFlag clicked = (BooleanFlag) flag;
                if (!(Boolean) clicked.value) {
                    clicked.value = Boolean.TRUE;
                    dialog.dismiss();
                    // Clicking this button reports false, an unsuccessful connection, to the
                    // callback.
                    callback.onConnectionResult(false);
                }
                break;
            }
            case 0: {
                // Cancel button of the connection error dialog.
                BooleanFlag clicked = (BooleanFlag) flag;
                // ConnectionErrorDialog creates this handler and its Retry and cancel handlers
                // with one BooleanFlag instance.
                BaseController controller = (ConnectionErrorDialog) target;
                if (!(Boolean) clicked.value) {
                    clicked.value = Boolean.TRUE;
                    dialog.dismiss();
                    // The action callback is optional; when it is null the click only dismisses
                    // the dialog.
                    BaseController.ActionCallback callback = controller.actionCallback;
                    if (callback != null) {
                        callback.onAction();
                    }
                }
                break;
            }
        }

    }
}
