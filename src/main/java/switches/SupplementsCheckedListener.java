/*
 * Copies the supplements switch's state straight into the order's selection on each check change.
 */
package switches;

import android.widget.CompoundButton;

import pritavel.OrderFragment;

/** The order's "include supplements" switch: the choice goes into the order's selection. */
public final class SupplementsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final OrderFragment fragment;
    public final int kind;

    public SupplementsCheckedListener(OrderFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Unlike the subscribe switch's listener, this one does not check isPressed, so a change
        // made in code is stored just like a tap.
        fragment.getViewModel().orderModel.selection.withSupplements = checked;
    }
}
