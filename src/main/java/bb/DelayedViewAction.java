package bb;

import com.evsanor.pressreader.android.NewspaperView;

/** Kind 0: the issue is loaded again, so its pages are read from storage; kind 1: after the layout changed, the toolbar's buttons are set again. */
public final class DelayedViewAction implements Runnable {
    public final NewspaperView view;
    public final int kind;

    public DelayedViewAction(NewspaperView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (view.isFinishing()) return;
        if (kind == 0) view.loadArticles(true);
        else view.updateToolbarButtons();
    }
}
