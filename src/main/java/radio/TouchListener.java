/*
 * Toggles the video view's control panel on each touch-down, and returns true for every touch
 * event, so the view never gets them itself.
 */
package radio;

import android.view.MotionEvent;
import android.view.View;

import com.evsanor.pressreader.android.view.VideoView;

/** A tap on the player shows or hides its control panel. */
public final class TouchListener implements View.OnTouchListener {
    public final VideoView view;

    public TouchListener(VideoView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A touch-down flips visibility: VISIBLE becomes GONE, while GONE or INVISIBLE becomes
            // VISIBLE.
            View panel = view.mControlPanel;
            panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
        return true;
    }
}
