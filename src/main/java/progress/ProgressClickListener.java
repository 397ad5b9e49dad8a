package progress;

import android.view.View;

import pritavel.OrderFragment;

/** Kind 1: a tap on the order screen's download progress opens the issue being downloaded. */
public final class ProgressClickListener implements View.OnClickListener {
    public final OrderFragment fragment;
    public final int kind;

    public ProgressClickListener(OrderFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        fragment.openSelectedIssue();
    }
}
