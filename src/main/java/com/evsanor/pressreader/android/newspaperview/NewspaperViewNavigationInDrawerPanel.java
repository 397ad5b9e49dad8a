package com.evsanor.pressreader.android.newspaperview;

import android.content.Context;
import android.util.AttributeSet;

import com.evsanor.chinapress.android.R;

/** The reader's navigation panel made in code for the side drawer, with the same tools. */
public class NewspaperViewNavigationInDrawerPanel extends NewspaperViewNavigationPanel {
    public NewspaperViewNavigationInDrawerPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.color.newspaper_view_toolbar_color);
        // As wide as the side panel: the drawer that holds it wraps its content.
        setLayoutParams(new LayoutParams(getResources().getDimensionPixelSize(R.dimen.newspaper_view_navigation_panel_width), LayoutParams.MATCH_PARENT));
        inflate(context, R.layout.newspaper_view_navigation_panel_content, this);
        onFinishInflate();
    }
}
