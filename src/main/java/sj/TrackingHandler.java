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

    /** Tracking settings: state 1 turns tracking off. */
    public static final class Settings {
        public int state;
    }

    /** A click target inside the tracked thread; a click counts one interaction (message 100000). */
    public static final class TrackingHandlerHolder {
        public final TrackingHandler this$0;

        public TrackingHandlerHolder(TrackingHandler tracker) {
            this$0 = tracker;
        }
    }

    public final Settings settings = new Settings();
    /** The reader's interactions with the thread, counted on the main thread from messages 100000 (arg1 of them each). */
    public int interactions;
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper(), message -> {
        if (message.what != 100000) return false;
        interactions += message.arg1;
        return true;
    });
}
