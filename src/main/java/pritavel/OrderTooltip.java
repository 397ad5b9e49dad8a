/*
 * Builds the hint popup around the given view, along with a task that shows it later. When the
 * task runs, it looks up the order button again and shows the hint only if that button is on
 * screen, the activity isn't finishing and the hint isn't already up.
 */
package pritavel;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.evsanor.chinapress.android.R;

/** The order screen's hint popup, shown under the order button a moment after the screen resumes. */
public final class OrderTooltip {
    public final PopupWindow popupWindow;
    public final Runnable showRunnable;

    public OrderTooltip(Activity activity, Fragment fragment, View view) {
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touches outside the hint also close it, as does tapping the hint itself below.
        popupWindow.setOutsideTouchable(true);
        view.setOnClickListener(v -> popupWindow.dismiss());
        showRunnable = () -> {
            View root = fragment.getView();
            View anchor = root == null ? null : root.findViewById(R.id.order_btn_ok);
            if (anchor != null && anchor.isShown() && !activity.isFinishing() && !popupWindow.isShowing()) {
                popupWindow.showAsDropDown(anchor);
            }
        };
    }

    public void show(long delay) {
        mo.h_2.S0().postDelayed(showRunnable, delay);
    }
}
