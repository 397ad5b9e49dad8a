package com.evsanor.pressreader.android.reading.nativeflow.comments;

import android.content.Context;
import android.util.AttributeSet;

import com.evsanor.pressreader.android.core.Service;

/** The comments thread inside the article's own page, below the text; adding a comment goes to its host. */
public class RawCommentsThreadView extends BaseCommentsThreadView {
    public interface Listener {
        void onAddComment();
    }

    public final Listener host;
    public final Listener commentsListener;
    public final Listener listener;

    public RawCommentsThreadView(Context context, AttributeSet attrs, Listener host, Service service) {
        super(context, attrs);
        this.host = commentsListener = listener = host;
        this.service = service;
    }

    /** Only signed-in users comment. */
    public boolean canComment() {
        return service != null && service.isAuthorized();
    }
}
