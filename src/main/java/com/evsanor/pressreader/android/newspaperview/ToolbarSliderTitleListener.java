/*
 * Turns clicks on two page view toolbar buttons into reading actions, chosen by the action code
 * set at construction: code 0 performs PageSlider, any other code performs Title.
 */
package com.evsanor.pressreader.android.newspaperview;

import android.view.View;

import reading.ReadingAction;

public final class ToolbarSliderTitleListener implements View.OnClickListener {
    // 0 handles the page slider button, any other value the title
    public final int action;
    public final PageViewToolbar owner;

    public ToolbarSliderTitleListener(PageViewToolbar pageViewToolbar, int action) {
        this.action = action;
        this.owner = pageViewToolbar;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PageViewToolbar pageViewToolbar = this.owner;
                // PageSlider gets the clicked view, while Title in the default branch is passed
                // null.
                pageViewToolbar.performAction(ReadingAction.ReadingActionType.PageSlider, view);
                return;
            default:
                PageViewToolbar pageViewToolbar2 = this.owner;
                pageViewToolbar2.performAction(ReadingAction.ReadingActionType.Title, (View) null);
                return;
        }
    }
}
