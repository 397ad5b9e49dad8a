package app.auth;

import android.content.DialogInterface;

import app.account.BooleanFlag;

/**
 * Ends the presenter's check as not authorized when its dialog is cancelled or a cancel button is
 * pressed; with a flag, only the first of the dialog's buttons acts.
 */
public class CheckCanceller implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    public final AuthorizationPresenter presenter;
    public final BooleanFlag<Boolean> flag;

    public CheckCanceller(AuthorizationPresenter presenter, BooleanFlag<Boolean> flag) {
        this.presenter = presenter;
        this.flag = flag;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        onCancel(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (flag != null) {
            if (flag.value) {
                return;
            }
            flag.value = Boolean.TRUE;
        }
        presenter.cancelRequest();
        presenter.dismissCheck(false, presenter.currentService);
    }
}
