/*
 * Adds nothing to ThumbnailView: the constructor only passes the context and attributes to it.
 */
package com.evsanor.pressreader.android.v2.thumbnail.view;

import android.content.Context;
import android.util.AttributeSet;

/** A catalog cell of My Library. */
public class MyLibraryThumbnailView extends ThumbnailView {
    public MyLibraryThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
