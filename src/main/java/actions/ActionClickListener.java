package actions;

import android.view.View;

import pritavel.OrderFragment;

/** Kind 21: the order screen's OK button opens the picked issue. */
public final class ActionClickListener implements View.OnClickListener {
    public final OrderFragment fragment;
    public final int kind;

    public ActionClickListener(OrderFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        fragment.openSelectedIssue();
    }
}
