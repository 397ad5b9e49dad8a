/*
 * Deletes one comment by posting a form-encoded body that names its issue, article and post.
 */
package app.comments.data;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;

import ej.Comment;

import io.reactivex.rxjava3.functions.Action;

import java.util.Locale;

/** Deletes a comment with a blocking request, for callers that are not sure of the network. */
public final class DeleteCommentTask implements Action {
    public final Comment comment;
    public final Service service;
    public final String issueId;
    public final String articleId;

    public DeleteCommentTask(Comment comment, Service service, String issueId, String articleId) {
        this.comment = comment;
        this.service = service;
        this.issueId = issueId;
        this.articleId = articleId;
    }

    @Override
    public void run() {
        ApiRequest request = new ApiRequest(service, "articlecomments/DeleteComment");
        request.contentType = "application/x-www-form-urlencoded; charset=UTF-8";
        // The comment's id is sent as postId; for example, issue "i1", article "a2" and comment
        // "c3" give the body issueId=i1&articleId=a2&postId=c3.
        request.body = String.format(Locale.US, "issueId=%s&articleId=%s&postId=%s", issueId, articleId, comment.id);
        // The reply is discarded, and run returns only after the request completes.
        request.execute().blockingGet();
    }
}
