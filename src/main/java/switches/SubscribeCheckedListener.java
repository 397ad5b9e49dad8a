package switches;

import android.widget.CompoundButton;

import pritavel.OrderFragment;

/** Kind 3: the order's "subscribe" switch turns the title's subscription (selection enabled) on or off. */
public final class SubscribeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final OrderFragment fragment;
    public final int kind;

    public SubscribeCheckedListener(OrderFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (button.isPressed()) {
            fragment.getViewModel().setSelectionEnabled(checked);
        }
    }
}
