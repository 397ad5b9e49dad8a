/*
 * A CheckCanceller without a flag, so each cancel always ends the check.
 */
package app.auth;

public final class DialogCancelListener extends CheckCanceller {
    public DialogCancelListener(AuthorizationPresenter presenter, int kind) {
        super(presenter, null);
    }
}
