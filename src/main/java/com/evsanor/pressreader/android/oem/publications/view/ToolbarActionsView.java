package com.evsanor.pressreader.android.oem.publications.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The publications toolbar's row of edit actions, shown only in edit mode. */
public class ToolbarActionsView extends LinearLayout {
    public ToolbarActionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
