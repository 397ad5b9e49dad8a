package com.evsanor.pressreader.android.pageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.evsanor.pressreader.android.NewspaperView;

import app.navigation.ActivityFinder;

/** The small page indicator ("page / pages") under the reader; a tap opens the page slider. */
public final class PageSliderCompact extends TextView {
    private boolean active;

    public PageSliderCompact(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        setOnClickListener(v -> {
            NewspaperView reader = (NewspaperView) ActivityFinder.getActivity(getContext());
            if (reader.pageSlider != null) reader.pageSlider.setOpened(true);
            refresh();
        });
    }

    /** Shows the current page of the issue while the slider is closed. */
    public void refresh() {
        NewspaperView reader = (NewspaperView) ActivityFinder.getActivity(getContext());
        boolean show = active && reader.issue != null && (reader.pageSlider == null || !reader.pageSlider.controller.isOpened);
        setVisibility(show ? VISIBLE : GONE);
        if (show) setText(reader.currentPage + " / " + reader.issue.getPageCount());
    }

    public void pause() {
        active = false;
    }

    public void resume() {
        active = true;
        refresh();
    }
}
