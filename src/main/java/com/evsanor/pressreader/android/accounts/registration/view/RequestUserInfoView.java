package com.evsanor.pressreader.android.accounts.registration.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The step asking the new user for more details; its continue button reports to listener. */
public class RequestUserInfoView extends LinearLayout {
    public Listener listener;

    public interface Listener {
        void onContinueClick();
    }

    public RequestUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The step's continue action as click handlers call it. */
    public interface Presenter {
        void submit();
    }

    public final Presenter presenter = () -> listener.onContinueClick();
}
