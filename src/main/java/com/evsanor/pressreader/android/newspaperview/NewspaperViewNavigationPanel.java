package com.evsanor.pressreader.android.newspaperview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.evsanor.chinapress.android.R;

import app.bus.EventBus;
import reading.ReadingAction;

/** The reader's navigation panel: its buttons post their reading actions on the event bus. */
public class NewspaperViewNavigationPanel extends FrameLayout {

    public NewspaperViewNavigationPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        PageViewToolbar.bind(this, R.id.tools_back, new NavigationBackMoreListener(this, 0));
        PageViewToolbar.bind(this, R.id.tools_more, new NavigationBackMoreListener(this, 1));
        PageViewToolbar.bind(this, R.id.tools_page_view, new NavigationBackPageViewListener(this, 1));
        PageViewToolbar.bind(this, R.id.tools_radio, new NavigationRadioTextListener(this, 0));
        PageViewToolbar.bind(this, R.id.tools_text_view, new NavigationRadioTextListener(this, 1));
    }

    public void performAction(ReadingAction.ReadingActionType type) {
        EventBus.INSTANCE.post(new ReadingAction(type, null));
    }

    /** Page view (activated) or text view: the buttons' state lists show which. */
    public void setPageViewActive(boolean active) {
        setActivated(active);
    }
}
