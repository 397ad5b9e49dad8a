package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.graphics.RectF;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A media player laid over a page: plays a url in the page's frame or full screen; its listener
 * hears when the user closes it.
 */
public abstract class BaseVideoView extends FrameLayout {

    public interface Listener {
        void onCancel();
    }

    public interface CloseListener {
        void onClose();
    }

    public boolean mForceFullScreen;
    public boolean mFullScreen;
    public boolean attached;
    public boolean completed;
    public Listener mOnCancelListener;

    public BaseVideoView(Context context) {
        super(context);
    }

    public abstract void updateRect(RectF viewRect);

    public abstract void play(String videoUrl);

    public abstract void detach(ViewGroup parentView);

    public abstract boolean isFullScreen();
}
