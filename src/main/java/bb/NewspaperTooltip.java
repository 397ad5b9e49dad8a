/*
 * Builds a wrap-content popup around the given layout and times it with runnables posted on the
 * handler from mo.h_2.S0(). showDelayed restarts the wait on each call; the show step centres the
 * popup over the decor view, then queues hideRunnable to dismiss it after 3000 ms.
 */
package bb;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.evsanor.pressreader.android.NewspaperView;

/** The reader's tooltip: shown over the page after a delay, hidden again a few seconds later. */
public final class NewspaperTooltip {
    public final PopupWindow popupWindow;
    public final Runnable hideRunnable;
    private final Runnable showRunnable;

    public NewspaperTooltip(NewspaperView view, Context context, View layout) {
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(layout);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        hideRunnable = popupWindow::dismiss;
        showRunnable = () -> {
            View anchor = view.getWindow().getDecorView();
            // Skips when no window token is attached yet, because showing a popup then throws; the
            // isShowing check keeps a pending hide from being doubled.
            if (view.isFinishing() || anchor.getWindowToken() == null || popupWindow.isShowing()) return;
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            mo.h_2.S0().postDelayed(hideRunnable, 3000L);
        };
    }

    public void showDelayed(long delay) {
        // Drops any pending show first, so only the latest delay counts.
        mo.h_2.S0().removeCallbacks(showRunnable);
        mo.h_2.S0().postDelayed(showRunnable, delay);
    }
}
