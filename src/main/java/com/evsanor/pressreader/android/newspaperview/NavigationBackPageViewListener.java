/*
 * Turns clicks on two navigation panel buttons into actions, chosen by the action code set at
 * construction. Code 0 calls onBackPressed on the activity found from the panel's context; any
 * other code marks page view active on the panel and then performs the PageView reading action.
 */
package com.evsanor.pressreader.android.newspaperview;

import android.view.View;

import reading.ReadingAction;
import app.navigation.ActivityFinder;

public final class NavigationBackPageViewListener implements View.OnClickListener {
    // 0 handles the back button, any other value the page view button
    public final int action;
    public final NewspaperViewNavigationPanel owner;

    public NavigationBackPageViewListener(NewspaperViewNavigationPanel newspaperViewNavigationPanel, int action) {
        this.action = action;
        this.owner = newspaperViewNavigationPanel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                View view2 = this.owner;
                ActivityFinder.getActivity(view2.getContext()).onBackPressed();
                return;
            default:
                NewspaperViewNavigationPanel newspaperViewNavigationPanel = this.owner;
                // Setting the flag first means it is already true when performAction runs.
                newspaperViewNavigationPanel.setPageViewActive(true);
                newspaperViewNavigationPanel.performAction(ReadingAction.ReadingActionType.PageView);
                return;
        }
    }
}
