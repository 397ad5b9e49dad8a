/*
 * Fades the fragment view's playback control bar to fully transparent over half a second.
 */
package t0;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.evsanor.chinapress.android.R;

/** Kind 4: fades out the image gallery's playback panel. */
public final class HidePanelRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public HidePanelRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        View view = ((Fragment) target).getView();
        View panel = view != null ? view.findViewById(R.id.playback_control_bar) : null;
        // Only a fully opaque panel is faded, so one already hidden or mid-fade is left alone; a
        // missing view or bar does nothing.
        if (panel != null && panel.getAlpha() == 1f) {
            panel.animate().alpha(0f).setDuration(500).start();
        }
    }
}
