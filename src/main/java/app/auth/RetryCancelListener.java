package app.auth;

import app.account.BooleanFlag;

/**
 * Passes the shared flag through, so the check is cancelled only if the flag was still false.
 */
public final class RetryCancelListener extends CheckCanceller {
    public RetryCancelListener(AuthorizationPresenter presenter, BooleanFlag<Boolean> flag, int kind) {
        super(presenter, flag);
    }
}
