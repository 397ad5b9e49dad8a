package listen;

import android.view.View;

import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;
import pritavel.OrderFragment;
import radio.RadioFragment;

/** Kind 1: the order screen's listen button reads the picked issue aloud (the radio screen). */
public final class ListenClickListener implements View.OnClickListener {
    public final OrderFragment fragment;
    public final int kind;

    public ListenClickListener(OrderFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        listen(fragment);
    }

    /** Opens the radio on the order's issue over the order screen; nothing without an issue and date or a router. */
    public static void listen(OrderFragment fragment) {
        String cid = fragment.getViewModel().orderModel.selection.issueId;
        IssueDateInfo date = fragment.getViewModel().orderModel.selection.issueDate;
        // Above the order screen, in the router that holds it.
        RouterFragment router = fragment.getParentFragment() instanceof RouterFragment ? (RouterFragment) fragment.getParentFragment() : null;
        if (cid == null || date == null || date.date == null || router == null) return;
        RadioFragment.open(router, cid, date.date);
    }
}
