/*
 * A flagless CheckCanceller: every cancel ends the check as not authorized.
 */
package app.auth;

public final class DeviceLimitCancelListener extends CheckCanceller {
    public DeviceLimitCancelListener(AuthorizationPresenter presenter, int kind) {
        super(presenter, null);
    }
}
