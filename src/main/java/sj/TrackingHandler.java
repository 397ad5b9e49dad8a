package sj;

import com.evsanor.pressreader.android.core.Service;

import ej.CommentThread;
import comments.CommentsAdapter;

/** Follows a comment thread shown in a view: its service, the thread and the listener of its rows. */
public final class TrackingHandler {
    public final CommentThread thread;
    public final CommentsAdapter.Listener listener;
    public final Service service;

    public TrackingHandler(CommentThread thread, CommentsAdapter.Listener listener, Service service) {
        this.thread = thread;
        this.listener = listener;
        this.service = service;
    }
}
