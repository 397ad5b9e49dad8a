package app.auth;

import com.evsanor.pressreader.android.core.Service;

import app.bus.EventBus;

/**
 * A service answered the authorization. Kind 0: a user signed in, the service becomes current and
 * the check ends authorized. Kind 1: the device check passed, the storage question comes next.
 */
public final class AuthHandler implements io.reactivex.rxjava3.functions.Consumer<Service> {
    public final AuthorizationPresenter presenter;
    public final int kind;

    public AuthHandler(AuthorizationPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Service service) {
        presenter.currentService = service;
        if (kind == 0) {
            presenter.endProgress();
            presenter.serviceManager.activate(service, true);
            EventBus.INSTANCE.post(new AuthEvent(service));
            presenter.dismissCheck(true, service);
        } else {
            presenter.checkStorageAndProceed(service.isAuthorized());
        }
    }
}
