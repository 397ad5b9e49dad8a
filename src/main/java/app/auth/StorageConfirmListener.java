package app.auth;

import android.content.DialogInterface;

import app.account.BooleanFlag;

/** Yes to keeping content in internal memory: the choice is saved and the check finishes. */
public class StorageConfirmListener implements DialogInterface.OnClickListener {
    public final AuthorizationPresenter presenter;
    public final BooleanFlag<Boolean> flag;
    public final boolean authorized;

    public StorageConfirmListener(AuthorizationPresenter presenter, BooleanFlag<Boolean> flag, boolean authorized) {
        this.presenter = presenter;
        this.flag = flag;
        this.authorized = authorized;
    }

    /** Whether the answer accepts internal memory. */
    protected boolean accepted() {
        return true;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (flag.value) {
            return;
        }
        flag.value = Boolean.TRUE;
        presenter.deviceSettings.setOfflineMode(accepted(), true);
        presenter.dismissCheck(authorized, presenter.currentService);
    }
}
