package com.evsanor.pressreader.android.accounts.payment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;

/** A settings row holding a checkbox; callers set and roll back its checked state. */
public class SettingsCheckBoxView extends LinearLayout {
    private final CheckBox checkBox;

    public SettingsCheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        checkBox = new CheckBox(context);
        addView(checkBox);
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }
}
