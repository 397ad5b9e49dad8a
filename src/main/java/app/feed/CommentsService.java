/*
 * Builds GET requests to the service's articlecomments API. loadComments asks for an article's
 * comments and returns an Observable. The static loadReplies asks for the replies under one
 * comment and returns its chain without converting it.
 */
package app.feed;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;

import app.article.Article;
import ej.CommentThread;
import io.reactivex.rxjava3.core.Observable;
import vn.a_2;

/** Reads article comments and their replies from the service's articlecomments API. */
public class CommentsService {
    public Observable<CommentThread> loadComments(Service service, Article article) {
        ApiRequest request = new ApiRequest(service, "articlecomments/GetComments");
        request.addParam("articleId", article.getKey());
        // issueId is sent only when the article has an issue; otherwise the request carries the
        // article key alone.
        if (article.issue != null) request.addParam("issueId", article.issue.getId());
        return request.get().t(CommentThread::new).F(a_2.c).toObservable();
    }

    public static zm.u_2<CommentThread> loadReplies(Service service, String threadId, String commentId) {
        ApiRequest request = new ApiRequest(service, "articlecomments/GetReplies");
        // threadId goes into the articleId parameter, the same parameter that loadComments fills
        // with the article key.
        request.addParam("articleId", threadId);
        request.addParam("commentId", commentId);
        return request.get().t(CommentThread::new).F(a_2.c);
    }
}
