/*
 * Ends a registration attempt on the fragment. It first hides the progress dialog. When an account
 * was created, it delivers a result and shows an alert with the account-created message and an OK
 * button. Otherwise it finishes the fragment.
 */
package app.onboarding;

import androidx.appcompat.app.AlertDialog;

import com.evsanor.chinapress.android.R;

import app.di4.AppContainer;

/**
 * Runs once registration finishes: confirms the new account, or closes the screen otherwise.
 */
public final class AccountCreatedTask implements Runnable {
    /**
     * Picks the branch in run: true shows the confirmation, false closes the screen.
     */
    public final boolean accountCreated;
    public final RegistrationFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        RegistrationFragment registrationFragment = this.fragment;
        boolean created = this.accountCreated;
        registrationFragment.hideProgressDialog();
        if (created) {
            // The result is delivered before the alert is built, so it is sent even if the alert
            // is dismissed without a click.
            registrationFragment.deliverResult(-1, false);
            androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(registrationFragment.requireActivity(), R.style.Theme_Pressreader_Info_Dialog_Alert);
            String string = AppContainer.get().appContext.getString(R.string.account_created);
            var params = builder.a;
            params.f = string;
            params.m = true;
            params.n = new DialogDismissListener(registrationFragment, 0);
            builder.h(registrationFragment.getString(R.string.btn_ok), new DialogClickListener(registrationFragment, 0));
            builder.l();
            return;
        }
        // Without an account, no result is delivered here.
        registrationFragment.finish();
    }

    public AccountCreatedTask(RegistrationFragment registrationFragment, boolean accountCreated) {
        this.fragment = registrationFragment;
        this.accountCreated = accountCreated;
    }
}
