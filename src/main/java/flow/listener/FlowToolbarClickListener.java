/*
 * Serves two toolbar controls of a flow fragment, chosen by the type tag. Tag 0 opens the page
 * slider reading action through FlowFragment.showReadingAction. Any other value toggles the
 * fragment's controller. The clicked view is ignored; only the stored fragment is used.
 */
package flow.listener;

import android.view.View;

import com.evsanor.pressreader.android.flow.base.FlowFragment;

import mo.Intrinsics;
import reading.ReadingAction;

public final class FlowToolbarClickListener implements View.OnClickListener {
        public final int type;
        public final FlowFragment fragment;

    public FlowToolbarClickListener(FlowFragment fragment, int type) {
            this.type = type;
            this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                FlowFragment flowFragment = this.fragment;
                int state = FlowFragment.DEFAULT_STATE;
                Intrinsics.f(flowFragment, "this$0");
                FlowFragment.showReadingAction(flowFragment, ReadingAction.ReadingActionType.PageSlider, null, 2, null);
                return;
            }
            default: {
                FlowFragment flowFragment2 = this.fragment;
                int state = FlowFragment.DEFAULT_STATE;
                Intrinsics.f(flowFragment2, "this$0");
                flowFragment2.getController().toggle();
                return;
            }
        }
    }
}
