package jl;

import android.view.View;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.view.VideoView;

/** Switches the player between its page frame and full screen; the page lays it out again. */
public final class FullScreenClickListener implements View.OnClickListener {
    public final VideoView view;

    public FullScreenClickListener(VideoView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.mFullScreen = !view.mFullScreen;
        view.mFullScreenButton.setImageResource(view.mFullScreen ? R.drawable.am_fullscreen_collapse : R.drawable.am_fullscreen);
        if (view.getParent() instanceof View) ((View) view.getParent()).invalidate();
        view.requestLayout();
    }
}
