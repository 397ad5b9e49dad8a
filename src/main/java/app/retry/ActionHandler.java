package app.retry;

import app.account.BaseController;
import app.auth.AuthorizationPresenter;
import app.auth.CheckCanceller;

/** Cancel of the presenter's connection error dialog: the check ends as not authorized. */
public final class ActionHandler extends CheckCanceller implements BaseController.ActionCallback {
    public ActionHandler(AuthorizationPresenter presenter, int kind) {
        super(presenter, null);
    }

    @Override
    public void onAction() {
        presenter.dismissCheck(false, presenter.currentService);
    }
}
