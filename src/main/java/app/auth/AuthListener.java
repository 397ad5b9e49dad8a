package app.auth;

import app.account.BaseController;

/** The connection came back after a connection error: the presenter checks again. */
public final class AuthListener implements BaseController.CloseCallback {
    public final AuthorizationPresenter presenter;

    public AuthListener(AuthorizationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClose() {
        presenter.isChecking = false;
        presenter.checkAuthorization();
    }
}
