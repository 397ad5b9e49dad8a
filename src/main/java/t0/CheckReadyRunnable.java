package t0;

import android.view.View;

import androidx.fragment.app.Fragment;

/** Kind 4: once the image gallery is shown, hides its playback panel after a pause. */
public final class CheckReadyRunnable implements Runnable {
    public static final long HIDE_DELAY_MS = 3000L;
    public final Object target;
    public final int kind;

    public CheckReadyRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        Fragment fragment = (Fragment) target;
        View view = fragment.getView();
        if (fragment.isResumed() && view != null) {
            view.postDelayed(new HidePanelRunnable(fragment, kind), HIDE_DELAY_MS);
        }
    }
}
