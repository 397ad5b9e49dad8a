/*
 * Sends every touch through a GestureDetector whose callbacks first offer single and double taps
 * to the listener set by setOnDoubleTapListener. A double tap the listener does not consume
 * switches the view's own scale between 1 and ZOOM around the tapped point. The zoom uses view
 * transforms (scale and pivot), so the view's layout size stays the same and only its drawing
 * changes.
 */
package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view that zooms to twice its size on a double tap and back; taps also go to the double-tap listener. */
public class TouchImageView extends AppCompatImageView {
    public static final float ZOOM = 2f;
    private final GestureDetector detector;
    private GestureDetector.OnDoubleTapListener listener;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return listener != null && listener.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null && listener.onDoubleTap(e)) return true;
                // Any scale above 1 goes back to 1, anything else goes to ZOOM: a double tap at
                // scale 1 gives 2, and at scale 2 it gives 1.
                float scale = getScaleX() > 1f ? 1f : ZOOM;
                // The pivot is the touch point, so the tapped spot stays under the finger while
                // the view scales.
                setPivotX(e.getX());
                setPivotY(e.getY());
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super.onTouchEvent runs only for events the detector did not handle.
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
