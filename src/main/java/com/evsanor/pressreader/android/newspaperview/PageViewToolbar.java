package com.evsanor.pressreader.android.newspaperview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.evsanor.chinapress.android.R;

import app.bus.EventBus;
import reading.ReadingAction;

/** The reader's page view toolbar: its buttons post their reading actions on the event bus. */
public class PageViewToolbar extends FrameLayout {

    public PageViewToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bind(R.id.tools_back, new ToolbarBackShareListener(this, 0));
        bind(R.id.tools_share, new ToolbarBackShareListener(this, 1));
        bind(R.id.tools_page_mode, new ToolbarPageModeBookmarksListener(this, 0));
        bind(R.id.tools_bookmark, new ToolbarPageModeBookmarksListener(this, 1));
        bind(R.id.tools_radio, new ToolbarRadioBackListener(this, 0));
        bind(R.id.tools_page_slider, new ToolbarSliderMoreListener(this, 0));
        bind(R.id.tools_more, new ToolbarSliderMoreListener(this, 1));
        bind(R.id.tools_title, new ToolbarSliderTitleListener(this, 1));
    }

    static void bind(View parent, int id, OnClickListener listener) {
        View button = parent.findViewById(id);
        if (button != null) button.setOnClickListener(listener);
    }

    private void bind(int id, OnClickListener listener) {
        bind(this, id, listener);
    }

    /** The action, with the view it started from (anchor for its popup) or null. */
    public void performAction(ReadingAction.ReadingActionType type, View view) {
        EventBus.INSTANCE.post(new ReadingAction(type, view));
    }
}
