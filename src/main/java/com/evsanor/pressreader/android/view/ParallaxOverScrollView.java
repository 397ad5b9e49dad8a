/*
 * Passes each over-scroll to an optional listener of its own, kept apart from the scroll listener
 * of ParallaxScrollView. It sends only the vertical position and whether it was clamped, after the
 * platform's handling.
 */
package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.util.AttributeSet;

/** Parallax scroll view that also reports over-scrolls past its ends. */
public class ParallaxOverScrollView extends ParallaxScrollView {

    public interface ScrollListener {
        /**
         * A no-op default, so an implementer that needs nothing here compiles unchanged.
         */
        default void onOverScrolled(int scrollY, boolean clampedY) {
        }
    }

    private ScrollListener overListener;

    public ParallaxOverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(ScrollListener listener) {
        this.overListener = listener;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // The platform handles it first, so the listener sees the position it settled on.
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (overListener != null) overListener.onOverScrolled(scrollY, clampedY);
    }
}
