/*
 * Turns clicks on two page view toolbar buttons into actions, chosen by the action code set at
 * construction: code 0 performs Radio with a null view, and any other code, not 0 as in the other
 * listeners, calls onBackPressed on the activity found from the toolbar's context.
 */
package com.evsanor.pressreader.android.newspaperview;

import android.view.View;

import reading.ReadingAction;
import app.navigation.ActivityFinder;

public final class ToolbarRadioBackListener implements View.OnClickListener {
    // 0 handles the radio button, any other value the back button
    public final int action;
    public final PageViewToolbar owner;

    public ToolbarRadioBackListener(PageViewToolbar pageViewToolbar, int action) {
        this.action = action;
        this.owner = pageViewToolbar;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PageViewToolbar pageViewToolbar = this.owner;
                pageViewToolbar.performAction(ReadingAction.ReadingActionType.Radio, (View) null);
                return;
            default:
                View view2 = this.owner;
                ActivityFinder.getActivity(view2.getContext()).onBackPressed();
                return;
        }
    }
}
