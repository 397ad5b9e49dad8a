/*
 * Passes the device check's Boolean result straight to the presenter, which chooses the next step.
 */
package app.callbacks;

import app.auth.AuthorizationPresenter;

/** The device check answered: the storage question comes next. */
public final class EventConsumer implements io.reactivex.rxjava3.functions.Consumer<Boolean> {
    public final AuthorizationPresenter presenter;

    /**
     * kind is ignored.
     */
    public EventConsumer(AuthorizationPresenter presenter, int kind) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Boolean authorized) {
        presenter.checkStorageAndProceed(authorized);
    }
}
