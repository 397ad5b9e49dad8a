package app.dialogs;

import app.account.BooleanFlag;
import app.auth.AuthorizationPresenter;
import app.auth.CheckCanceller;

/** Backing out of the device authorization error dialog ends the check. */
public final class AuthDismissListener extends CheckCanceller {
    public AuthDismissListener(AuthorizationPresenter presenter, BooleanFlag<Boolean> flag, int kind) {
        super(presenter, flag);
    }
}
