/*
 * Turns clicks on two navigation panel buttons into reading actions, chosen by the action code set
 * at construction. Code 0 performs Radio and leaves the page-view flag as it is; any other code
 * switches page view off and then performs TextView, the reverse of what the page view button's
 * listener does.
 */
package com.evsanor.pressreader.android.newspaperview;

import android.view.View;

import reading.ReadingAction;

public final class NavigationRadioTextListener implements View.OnClickListener {
    // 0 handles the radio button, any other value the text view button
    public final int action;
    public final NewspaperViewNavigationPanel owner;

    public NavigationRadioTextListener(NewspaperViewNavigationPanel newspaperViewNavigationPanel, int action) {
        this.action = action;
        this.owner = newspaperViewNavigationPanel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                NewspaperViewNavigationPanel newspaperViewNavigationPanel = this.owner;
                newspaperViewNavigationPanel.performAction(ReadingAction.ReadingActionType.Radio);
                return;
            default:
                NewspaperViewNavigationPanel newspaperViewNavigationPanel2 = this.owner;
                // Cleared before dispatch, so the flag is already false when TextView is
                // performed.
                newspaperViewNavigationPanel2.setPageViewActive(false);
                newspaperViewNavigationPanel2.performAction(ReadingAction.ReadingActionType.TextView);
                return;
        }
    }
}
