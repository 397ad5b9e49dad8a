/*
 * Turns clicks on two page view toolbar buttons into reading actions, chosen by the action code
 * set at construction: code 0 performs PageSlider and any other code performs More.
 */
package com.evsanor.pressreader.android.newspaperview;

import android.view.View;

import reading.ReadingAction;

public final class ToolbarSliderMoreListener implements View.OnClickListener {
    // 0 handles the page slider button, any other value the "more" button
    public final int action;
    public final PageViewToolbar owner;

    public ToolbarSliderMoreListener(PageViewToolbar pageViewToolbar, int action) {
        this.action = action;
        this.owner = pageViewToolbar;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PageViewToolbar pageViewToolbar = this.owner;
                // Both branches pass the clicked view itself along with the action type.
                pageViewToolbar.performAction(ReadingAction.ReadingActionType.PageSlider, view);
                return;
            default:
                PageViewToolbar pageViewToolbar2 = this.owner;
                pageViewToolbar2.performAction(ReadingAction.ReadingActionType.More, view);
                return;
        }
    }
}
