package pritavel;

import android.view.MotionEvent;
import android.view.View;

/** A touch anywhere on the order screen closes its hint; the touch goes on to the views below. */
public final class OrderTouchListener implements View.OnTouchListener {
    public final OrderFragment fragment;

    public OrderTouchListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        OrderTooltip tooltip = fragment.getOrderTooltip();
        if (tooltip != null && tooltip.popupWindow.isShowing()) {
            tooltip.popupWindow.dismiss();
        }
        return false;
    }
}
