/*
 * Wires the create-account form's buttons once its layout is inflated. Sign-in calls listener
 * directly, while create goes through a ClickListener bound to this view. presenter forwards
 * createAccount to listener.onCreateAccountClick.
 */
package com.evsanor.pressreader.android.accounts.registration.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.evsanor.chinapress.android.R;

import app.onboarding.ClickListener;

/** The create-account form; its create and sign-in buttons report to listener. */
public class CreateAccountView extends LinearLayout {
    public Listener listener;

    public interface Listener {
        void onCreateAccountClick();

        void onSignInClick();
    }

    public CreateAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children can be found only after inflation finishes, which is why the wiring happens
        // here.
        findViewById(R.id.registration_create).setOnClickListener(new ClickListener(this, 1));
        // listener is read on each tap, so it must be set before the user taps; otherwise the call
        // throws NullPointerException.
        findViewById(R.id.registration_sign_in).setOnClickListener(v -> listener.onSignInClick());
    }

    /** The form's create action as click handlers call it. */
    public interface Presenter {
        void createAccount();
    }

    public final Presenter presenter = () -> listener.onCreateAccountClick();
}
