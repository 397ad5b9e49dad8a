/*
 * Maps each service in an Rx chain to AuthService.authorize's Boolean answer for it, recording the
 * service on the presenter first.
 */
package app.callbacks;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.AuthService;

import app.auth.AuthorizationPresenter;

/** Authorizes the device with the service found; answers whether it is authorized. */
public final class SourceMapper implements io.reactivex.rxjava3.functions.Function<Service, Boolean> {
    public final AuthorizationPresenter presenter;

    public SourceMapper(AuthorizationPresenter presenter, int kind) {
        this.presenter = presenter;
    }

    @Override
    public Boolean apply(Service service) throws Exception {
        // The service is stored before authorizing, so presenter.currentService is already set
        // even when authorize throws and the chain fails.
        presenter.currentService = service;
        return AuthService.authorize(service);
    }
}
