package app.account;

import android.content.DialogInterface;

import app.auth.AuthorizationPresenter;
import app.di4.AppContainer;

/**
 * Sign-in button of the device authorization error dialog (kind 2, the only kind): on the first
 * click of the dialog's shared flag it opens the sign-in screen.
 */
public final class SignInClickHandler implements DialogInterface.OnClickListener {
    public final AuthorizationPresenter presenter;
    public final BooleanFlag<Boolean> flag;

    public SignInClickHandler(AuthorizationPresenter presenter, BooleanFlag<Boolean> flag, int kind) {
        this.presenter = presenter;
        this.flag = flag;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!flag.value) {
            flag.value = Boolean.TRUE;
            dialog.dismiss();
            AppContainer.getInstance().getDownloadManager().openSignIn(presenter.context);
        }
    }
}
