package com.evsanor.pressreader.android.accounts.payment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/** A labelled text field: the label is the layout's content description, shown as the field's hint. */
public class LabeledEditTextLayout extends LinearLayout {
    private final EditText textView;

    public LabeledEditTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new EditText(context);
        textView.setHint(getContentDescription());
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getTextView() {
        return textView;
    }
}
