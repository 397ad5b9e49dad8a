package app.onboarding;

import android.content.DialogInterface;

/** Backing out of the account-created message closes the registration screen for the e-mail consent too. */
public final class DialogDismissListener implements DialogInterface.OnCancelListener {
    public final RegistrationFragment fragment;

    public DialogDismissListener(RegistrationFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        fragment.finishToEmailConsent();
    }
}
