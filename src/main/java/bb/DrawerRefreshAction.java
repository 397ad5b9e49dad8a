package bb;

import com.evsanor.pressreader.android.NewspaperView;

/** After a layout change the drawer's lock and the navigation panel follow the new layout. */
public final class DrawerRefreshAction implements Runnable {
    public final NewspaperView view;
    public final int kind;

    public DrawerRefreshAction(NewspaperView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (view.isFinishing()) return;
        view.updateDrawerLock();
        view.updateNavigationPanel();
    }
}
