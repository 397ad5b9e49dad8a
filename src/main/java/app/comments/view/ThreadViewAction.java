/*
 * Merges a comment's freshly loaded replies into the shown thread, directly after their parent,
 * then redraws the thread.
 */
package app.comments.view;

import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;

import java.util.List;

import ej.Comment;
import ej.CommentThread;

/** A comment's loaded replies are shown right below it in the thread view, in place of those shown before. */
public final class ThreadViewAction implements cn.e_2<CommentThread> {
    public final BaseCommentsThreadView view;

    public ThreadViewAction(BaseCommentsThreadView view, int kind) {
        this.view = view;
    }

    @Override
    public void accept(CommentThread replies) {
        List<Comment> shown = view.thread.comments;
        // Any shown copy of a reply is removed first, so loading the same replies again does not
        // duplicate them.
        for (Comment reply : replies.comments) shown.removeIf(c -> c.id.equals(reply.id));
        for (int i = 0; i < shown.size() && !replies.comments.isEmpty(); i++) {
            // Only the first reply's parentId is checked; for example, shown [A, B, C] with two
            // replies under B become [A, B, r1, r2, C], and B's replyCount becomes 2; with no
            // replies, nothing is inserted.
            if (shown.get(i).id.equals(replies.comments.get(0).parentId)) {
                shown.get(i).replyCount = replies.comments.size();
                shown.addAll(i + 1, replies.comments);
                break;
            }
        }
        view.bindThread();
    }
}
