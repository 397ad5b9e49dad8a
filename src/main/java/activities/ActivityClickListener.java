package activities;

import android.view.View;

import app.di4.AppContainer;
import app.navigation.ActivityFinder;
import pritavel.OrderFragment;

/** Kind 26: "see all payment options" on the order screen opens the ways to get an issue. */
public final class ActivityClickListener implements View.OnClickListener {
    public final OrderFragment fragment;
    public final int kind;

    public ActivityClickListener(OrderFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        AppContainer.getInstance().getNavigationController().showIssueList(ActivityFinder.findRouterFragment(fragment.getActivity()), null, false);
    }
}
