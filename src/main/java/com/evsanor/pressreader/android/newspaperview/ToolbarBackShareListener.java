/*
 * Turns clicks on two page view toolbar buttons into actions, chosen by the action code set at
 * construction. Code 0 calls onBackPressed on the activity found from the toolbar's context; any
 * other code performs the Share reading action.
 */
package com.evsanor.pressreader.android.newspaperview;

import android.view.View;

import com.evsanor.chinapress.android.R;

import reading.ReadingAction;
import app.navigation.ActivityFinder;

public final class ToolbarBackShareListener implements View.OnClickListener {
    // 0 handles the back button, any other value the share button
    public final int action;
    public final PageViewToolbar owner;

    public ToolbarBackShareListener(PageViewToolbar pageViewToolbar, int action) {
        this.action = action;
        this.owner = pageViewToolbar;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                View view2 = this.owner;
                ActivityFinder.getActivity(view2.getContext()).onBackPressed();
                return;
            default:
                PageViewToolbar pageViewToolbar = this.owner;
                // The toolbar's tools_share view is passed rather than the clicked view.
                pageViewToolbar.performAction(ReadingAction.ReadingActionType.Share, pageViewToolbar.findViewById(R.id.tools_share));
                return;
        }
    }
}
