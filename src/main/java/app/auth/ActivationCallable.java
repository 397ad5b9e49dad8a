package app.auth;

/** Activates this device on the current service with an activation number. */
public final class ActivationCallable extends ServiceAuthCallable {
    public ActivationCallable(AuthorizationPresenter presenter, String activationNumber, String clientNumber, String userName) {
        super(presenter, null, userName, activationNumber);
    }
}
