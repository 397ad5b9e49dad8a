package com.evsanor.pressreader.android.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** One publication in the onboarding picker; shown selected while the title is picked. */
public class PublicationCell extends FrameLayout {
    public PublicationCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
