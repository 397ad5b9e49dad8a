/*
 * Forwards each scroll position change to one optional listener, after ScrollView has handled it.
 * A new listener replaces the old one, and null stops the reports.
 */
package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** Scroll view that reports each scroll change to its listener (parallax cover, toolbar). */
public class ParallaxScrollView extends ScrollView {

    public interface ScrollListener {
        void onScrollChanged(int x, int y, int oldX, int oldY);
    }

    private ScrollListener listener;

    public ParallaxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(ScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // The super call comes first, so the platform's own handling of the change is done before
        // the listener runs.
        super.onScrollChanged(x, y, oldX, oldY);
        if (listener != null) listener.onScrollChanged(x, y, oldX, oldY);
    }
}
