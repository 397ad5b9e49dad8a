/*
 * Removes a comment from the shown thread after its deletion succeeds, then redraws the thread and
 * refreshes the view's state.
 */
package app.comments.ui;

import app.tracking.TrackingHandler;

import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;

import io.reactivex.rxjava3.functions.Consumer;

/** A comment was deleted: it leaves the shown thread. */
public final class ViewResultConsumer implements Consumer<Object> {
    public final BaseCommentsThreadView view;
    public final TrackingHandler.CommentItem item;

    public ViewResultConsumer(BaseCommentsThreadView view, TrackingHandler.CommentItem item, int kind) {
        this.view = view;
        this.item = item;
    }

    @Override
    public void accept(Object result) {
        // The progress indicator hides first, whether or not a thread is loaded.
        view.hideProgress();
        if (view.thread != null) {
            // Removal goes by the comment's equals, and it runs before bindThread so the redraw no
            // longer shows the comment; with no thread loaded, only the state refresh runs.
            view.thread.comments.remove(item.comment);
            view.bindThread();
        }
        view.refreshState();
    }
}
