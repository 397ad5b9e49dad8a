package app.onboarding;

import android.content.DialogInterface;

/** OK on the account-created message closes the registration screen for the new account's e-mail consent. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final RegistrationFragment fragment;

    public DialogClickListener(RegistrationFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.finishToEmailConsent();
    }
}
