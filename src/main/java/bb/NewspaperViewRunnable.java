package bb;

import com.evsanor.pressreader.android.NewspaperView;

/** Reader timers: kind 0 hides the reader's toolbars after their delay (when overlays are allowed), kind 1 closes the navigation panel before media opens. */
public final class NewspaperViewRunnable implements Runnable {
    public final NewspaperView view;
    public final int kind;

    public NewspaperViewRunnable(NewspaperView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (view.isFinishing()) return;
        if (kind == 0) {
            if (view.isUiOverlayAllowed()) view.updateNavigationPanelVisibility(false);
        } else {
            view.closeNavigationPanel();
        }
    }
}
