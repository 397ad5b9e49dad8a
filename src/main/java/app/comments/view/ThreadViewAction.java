package app.comments.view;

import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;

import ej.CommentThread;

/** Loaded replies are shown in the thread view. */
public final class ThreadViewAction implements cn.e_2<CommentThread> {
    public final BaseCommentsThreadView view;

    public ThreadViewAction(BaseCommentsThreadView view, int kind) {
        this.view = view;
    }

    @Override
    public void accept(CommentThread thread) {
        view.thread = thread;
        view.bindThread();
    }
}
