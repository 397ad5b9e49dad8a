/*
 * Turns touches on a view into down, single-tap and double-tap callbacks. Each MotionEvent goes to
 * a GestureDetector that is built on the first touch with that view's context.
 */
package gestures;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/** Feeds touches to a gesture detector (made on the first touch) and reports down, single and double taps. */
public abstract class TapGestureListener implements View.OnTouchListener {
    public GestureDetector detector;

    public abstract void onDoubleTap();

    public abstract void onDown(MotionEvent event);

    public abstract void onSingleTap();

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (detector == null) {
            detector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    TapGestureListener.this.onDown(e);
                    // For a down event, this true becomes onTouch's result, so the rest of the
                    // gesture keeps reaching the listener.
                    return true;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    // A single tap is confirmed only after the double-tap timeout passes with no
                    // second tap, so it comes later than onDown.
                    onSingleTap();
                    return false;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    TapGestureListener.this.onDoubleTap();
                    return false;
                }
            });
        }
        return detector.onTouchEvent(event);
    }
}
