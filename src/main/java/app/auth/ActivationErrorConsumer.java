/*
 * Handles a failed activation by passing the error and a retry action to the presenter. The
 * activation number, client number and user name are stored only so the retry can repeat the same
 * submission.
 */
package app.auth;

/** The activation failed: the error is shown and retry submits the same activation again. */
public final class ActivationErrorConsumer implements io.reactivex.rxjava3.functions.Consumer<Throwable> {
    public final AuthorizationPresenter presenter;
    public final String activationNumber;
    public final String clientNumber;
    public final String userName;

    public ActivationErrorConsumer(AuthorizationPresenter presenter, String activationNumber, String clientNumber, String userName, int kind) {
        this.presenter = presenter;
        this.activationNumber = activationNumber;
        this.clientNumber = clientNumber;
        this.userName = userName;
    }

    @Override
    public void accept(Throwable error) {
        // The lambda captures the presenter and the three stored strings, so a retry calls
        // submitActivation with exactly the values of the failed attempt.
        presenter.onAuthorizationError(error, () -> presenter.submitActivation(activationNumber, clientNumber, userName));
    }
}
