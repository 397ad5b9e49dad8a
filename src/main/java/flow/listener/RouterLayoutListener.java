/*
 * Passes the router fragment's laid-out size to the flow view model's page size whenever the
 * view's width or height changes. Moves that keep the same size are ignored. Sizes of zero or less
 * are dropped, so a view laid out before it has real dimensions never updates the page size.
 */
package flow.listener;

import android.view.View;

import com.evsanor.pressreader.android.flow.base.FlowRouterFragment;

import mo.Intrinsics;

public final class RouterLayoutListener implements View.OnLayoutChangeListener {
    public final FlowRouterFragment fragment;

    public RouterLayoutListener(FlowRouterFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int state = FlowRouterFragment.DEFAULT_STATE;
        Intrinsics.f(this.fragment, "this$0");
        // Only a change in size matters, not a mere move
        if (bottom - top != oldBottom - oldTop || right - left != oldRight - oldLeft) {
            int width = right - left;
            // Example: bounds from 0,0 to 1080,0 give width 1080 but height 0, so nothing is
            // updated until a later layout yields a positive height.
            if (width > 0) {
                int height = bottom - top;
                if (height > 0) {
                    FlowRouterFragment flowRouterFragment = this.fragment;
                    flowRouterFragment.getFlowViewModel().pageSize.update(flowRouterFragment.getContext(), width, height);
                }
            }
        }
    }
}
