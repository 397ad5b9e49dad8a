/*
 * A CheckCanceller with no flag: each click cancels the check unconditionally.
 */
package app.auth;

public final class CancelClickListener extends CheckCanceller {
    public CancelClickListener(AuthorizationPresenter presenter, int kind) {
        super(presenter, null);
    }
}
