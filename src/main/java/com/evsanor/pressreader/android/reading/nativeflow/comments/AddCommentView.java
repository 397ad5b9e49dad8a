package com.evsanor.pressreader.android.reading.nativeflow.comments;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The form for a new comment; images and videos can be attached where the comment service takes them. */
public class AddCommentView extends LinearLayout {
    public boolean imagesAllowed;
    public boolean videosAllowed;

    public AddCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean canAttachImage() {
        return imagesAllowed;
    }

    public boolean canAttachVideo() {
        return videosAllowed;
    }
}
