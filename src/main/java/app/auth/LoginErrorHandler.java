/*
 * Handles a failed login by giving the presenter the error and a retry action. The four stored
 * strings exist only to rebuild the same login call.
 */
package app.auth;

/** The login failed: the error is shown and retry logs in again with the same values. */
public final class LoginErrorHandler implements io.reactivex.rxjava3.functions.Consumer<Throwable> {
    public final AuthorizationPresenter presenter;
    public final String userName;
    public final String password;
    public final String activationCode;
    public final String serviceUrl;

    public LoginErrorHandler(AuthorizationPresenter presenter, String userName, String password, String activationCode, String serviceUrl) {
        this.presenter = presenter;
        this.userName = userName;
        this.password = password;
        this.activationCode = activationCode;
        this.serviceUrl = serviceUrl;
    }

    @Override
    public void accept(Throwable error) {
        // The retry passes the values in the same order they were received: user name, password,
        // activation code, service url.
        presenter.onAuthorizationError(error, () -> presenter.loginWithCredentials(userName, password, activationCode, serviceUrl));
    }
}
