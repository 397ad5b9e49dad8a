/*
 * A CheckCanceller for presenter with null as second argument; kind is ignored.
 */
package app.callbacks;

import app.auth.AuthorizationPresenter;
import app.auth.CheckCanceller;

public final class CancelAction extends CheckCanceller {
    public CancelAction(AuthorizationPresenter presenter, int kind) {
        super(presenter, null);
    }
}
