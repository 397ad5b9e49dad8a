/*
 * On a successful activation it makes the service current, activates it, posts an AuthEvent and
 * continues to the storage step.
 */
package app.auth;

import com.evsanor.pressreader.android.core.Service;

/** The activation succeeded: the service becomes current and the check goes on. */
public final class ActivationResultConsumer implements io.reactivex.rxjava3.functions.Consumer<Service> {
    public final AuthorizationPresenter presenter;

    public ActivationResultConsumer(AuthorizationPresenter presenter, String activationNumber, String clientNumber, String userName, int kind) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Service service) {
        // Set first so that listeners which later read presenter.currentService, such as the
        // dismiss calls, see the activated service.
        presenter.currentService = service;
        presenter.serviceManager.activate(service, true);
        app.bus.EventBus.INSTANCE.post(new AuthEvent(service));
        presenter.checkStorageAndProceed(true);
    }
}
