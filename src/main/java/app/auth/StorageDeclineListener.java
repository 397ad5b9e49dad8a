package app.auth;

import app.account.BooleanFlag;

/** No to internal memory: the choice is saved (asked again next time) and the check finishes. */
public final class StorageDeclineListener extends StorageConfirmListener {
    public StorageDeclineListener(AuthorizationPresenter presenter, BooleanFlag<Boolean> flag, boolean authorized) {
        super(presenter, flag, authorized);
    }

    @Override
    protected boolean accepted() {
        return false;
    }
}
