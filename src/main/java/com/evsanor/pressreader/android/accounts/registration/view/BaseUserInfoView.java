package com.evsanor.pressreader.android.accounts.registration.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A registration step asking for the user's details; its close button goes to closeListener. */
public class BaseUserInfoView extends LinearLayout {
    public interface CloseListener {
        void close();
    }

    public CloseListener closeListener;

    public BaseUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
