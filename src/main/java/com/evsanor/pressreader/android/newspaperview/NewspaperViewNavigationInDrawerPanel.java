package com.evsanor.pressreader.android.newspaperview;

import android.content.Context;
import android.util.AttributeSet;

import com.evsanor.chinapress.android.R;

/** The reader's navigation panel made in code for the side drawer, with the same tools. */
public class NewspaperViewNavigationInDrawerPanel extends NewspaperViewNavigationPanel {
    public NewspaperViewNavigationInDrawerPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.color.newspaper_view_toolbar_color);
        inflate(context, R.layout.newspaper_view_navigation_panel_content, this);
        onFinishInflate();
    }

    /** As wide as the side panel, within the drawer that holds it (it wraps its content, at most the screen less a margin). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = Math.min(MeasureSpec.getSize(widthMeasureSpec), getResources().getDimensionPixelSize(R.dimen.newspaper_view_navigation_panel_width));
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}
