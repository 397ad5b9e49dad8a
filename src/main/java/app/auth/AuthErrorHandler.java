/*
 * Forwards a failed device authorization to the presenter's static handleDeviceAuthError, passing
 * the presenter along with the error.
 */
package app.auth;

/** The device authorization failed. */
public final class AuthErrorHandler implements io.reactivex.rxjava3.functions.Consumer<Throwable> {
    public final AuthorizationPresenter presenter;

    public AuthErrorHandler(AuthorizationPresenter presenter, int kind) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable error) {
        AuthorizationPresenter.handleDeviceAuthError(presenter, error);
    }
}
