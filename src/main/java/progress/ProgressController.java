/*
 * Toggles one progress view between visible and gone, so a hidden view also gives up its layout
 * space.
 */
package progress;

import android.view.View;

/** Shows or hides a screen's progress view. */
public final class ProgressController {
    public final View progressView;

    public ProgressController(View progressView) {
        this.progressView = progressView;
    }

    public void showProgress(boolean show) {
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
