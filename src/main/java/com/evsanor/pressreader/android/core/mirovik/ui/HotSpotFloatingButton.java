package com.evsanor.pressreader.android.core.mirovik.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.appboy.ui.inappmessage.IndexedClickListener;

/** The floating hotspot button; tapping it asks the activity to show the hotspot popup. */
public class HotSpotFloatingButton extends ImageButton {
    public HotSpotFloatingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new IndexedClickListener(this, 7));
    }
}
