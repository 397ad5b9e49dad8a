package com.evsanor.pressreader.android.newspaperview;

import android.content.Context;
import android.util.AttributeSet;

import com.evsanor.chinapress.android.R;

/** The reader's navigation panel made in code for the side drawer (phones), with the same tools. */
public class NewspaperViewNavigationInDrawerPanel extends NewspaperViewNavigationPanel {
    public NewspaperViewNavigationInDrawerPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.color.newspaper_view_toolbar_color);
        inflate(context, R.layout.newspaper_view_navigation_panel_content, this);
        onFinishInflate();
    }
}
