/*
 * Cancelling the dialog this is set on, by back or an outside touch, makes the registration
 * fragment's view model cancel the sign-up in progress.
 */
package accounts;

import android.content.DialogInterface;

import app.onboarding.RegistrationFragment;

/** Backing out of the registration progress stops the sign-up. */
public final class ProgressCancelListener implements DialogInterface.OnCancelListener {
    public final RegistrationFragment fragment;

    public ProgressCancelListener(RegistrationFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        fragment.getViewModel().cancel();
    }
}
