/*
 * Turns clicks on two page view toolbar buttons into reading actions, chosen by the action code
 * set at construction. Code 0 performs PageMode with a null view; any other code performs
 * Bookmarks.
 */
package com.evsanor.pressreader.android.newspaperview;

import android.view.View;

import com.evsanor.chinapress.android.R;

import reading.ReadingAction;

public final class ToolbarPageModeBookmarksListener implements View.OnClickListener {
    // 0 handles the page mode button, any other value the bookmarks button
    public final int action;
    public final PageViewToolbar owner;

    public ToolbarPageModeBookmarksListener(PageViewToolbar pageViewToolbar, int action) {
        this.action = action;
        this.owner = pageViewToolbar;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PageViewToolbar pageViewToolbar = this.owner;
                pageViewToolbar.performAction(ReadingAction.ReadingActionType.PageMode, (View) null);
                return;
            default:
                PageViewToolbar pageViewToolbar2 = this.owner;
                // Bookmarks is given the view found by the tools_bookmark id in the toolbar, not
                // the view that was clicked.
                pageViewToolbar2.performAction(ReadingAction.ReadingActionType.Bookmarks, pageViewToolbar2.findViewById(R.id.tools_bookmark));
                return;
        }
    }
}
