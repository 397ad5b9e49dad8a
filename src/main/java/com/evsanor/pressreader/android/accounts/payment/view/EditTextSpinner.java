/*
 * Adds no behavior to Spinner; it only provides the two-argument constructor that layout inflation
 * calls.
 */
package com.evsanor.pressreader.android.accounts.payment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/** The payment forms' drop-down field. */
public class EditTextSpinner extends Spinner {
    public EditTextSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
