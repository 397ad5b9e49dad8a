/*
 * Turns clicks on two navigation panel buttons into actions, the button being chosen by the action
 * code fixed at construction. Code 0 looks up the activity that hosts the panel and calls its
 * onBackPressed; every other code asks the panel to perform the More reading action.
 */
package com.evsanor.pressreader.android.newspaperview;

import android.view.View;

import reading.ReadingAction;
import app.navigation.ActivityFinder;

public final class NavigationBackMoreListener implements View.OnClickListener {
    // 0 handles the back button, any other value the "more" button
    public final int action;
    public final NewspaperViewNavigationPanel owner;

    public NavigationBackMoreListener(NewspaperViewNavigationPanel newspaperViewNavigationPanel, int action) {
        this.action = action;
        this.owner = newspaperViewNavigationPanel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The panel serves as the View whose context locates the activity.
                View view2 = this.owner;
                ActivityFinder.getActivity(view2.getContext()).onBackPressed();
                return;
            default:
                NewspaperViewNavigationPanel newspaperViewNavigationPanel = this.owner;
                newspaperViewNavigationPanel.performAction(ReadingAction.ReadingActionType.More);
                return;
        }
    }
}
