package com.evsanor.pressreader.android.reading.nativeflow.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/** An article's text to copy from; its select-all button selects the whole text. */
public class CopyArticleView extends FrameLayout {
    /** Restores the dialog view's saved state. */
    public interface Listener {
        void restoreState(android.os.Bundle savedInstanceState);
    }

    public final TextView textView;

    public CopyArticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setTextIsSelectable(true);
        addView(textView);
    }
}
