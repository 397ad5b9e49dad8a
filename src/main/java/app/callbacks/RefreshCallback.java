/*
 * Answers a pull-to-refresh gesture by resetting the controller's view model and then switching
 * off the swipe layout's spinner straight away, without waiting for any reload to finish.
 */
package app.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.HomeBaseController;

/** Pull-to-refresh of a home screen (kind 10): the hub reloads from scratch and the spinner stops. */
public final class RefreshCallback implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeBaseController fragment;
    public final int kind;

    public RefreshCallback(HomeBaseController fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        fragment.getViewModel().reset();
        SwipeRefreshLayout layout = fragment.getView() == null ? null
                : fragment.getView().findViewById(com.evsanor.chinapress.android.R.id.swipe_refresh_layout);
        // With no view (getView() gives null) or no layout of that id, only the reset happens and
        // the spinner is left as it is.
        if (layout != null) {
            layout.setRefreshing(false);
        }
    }
}
