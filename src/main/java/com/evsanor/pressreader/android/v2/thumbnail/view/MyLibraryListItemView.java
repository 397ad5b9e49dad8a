package com.evsanor.pressreader.android.v2.thumbnail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A downloaded publication in the library list; in selection mode a selected item gets a frame. */
public class MyLibraryListItemView extends FrameLayout {
    public boolean selectionMode;

    public MyLibraryListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
