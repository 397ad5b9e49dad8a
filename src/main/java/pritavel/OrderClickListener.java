package pritavel;

import android.view.View;

import listen.ListenClickListener;

/** Kind 0: the toolbar's listen button reads the picked issue aloud; kind 1: the cover opens it. */
public final class OrderClickListener implements View.OnClickListener {
    public final OrderFragment fragment;
    public final int kind;

    public OrderClickListener(OrderFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            ListenClickListener.listen(fragment);
        } else {
            fragment.openSelectedIssue();
        }
    }
}
