package ui.handlers;

import app.auth.AuthorizationPresenter;

/** A sign-in failed: the error is shown and retry signs in again with the same user. */
public final class ServiceResolver implements io.reactivex.rxjava3.functions.Consumer<Throwable> {
    public final AuthorizationPresenter presenter;
    public final String userName;
    public final String password;

    public ServiceResolver(AuthorizationPresenter presenter, String userName, String password, int kind) {
        this.presenter = presenter;
        this.userName = userName;
        this.password = password;
    }

    @Override
    public void accept(Throwable error) {
        presenter.onAuthorizationError(error, () -> presenter.authorize(userName, password));
    }
}
