/*
 * Signs a user in, when called, on a given service or the active one. It writes the credentials
 * onto that service object, calls AuthService.authorize and returns the object.
 */
package app.auth;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.AuthService;

import java.util.concurrent.Callable;

/** Signs a user in to a service with a user name and password (the account's activation number). */
public class ServiceAuthCallable implements Callable<Service> {
    public final AuthorizationPresenter presenter;
    public final Service service;
    public final String userName;
    public final String password;

    public ServiceAuthCallable(AuthorizationPresenter presenter, Service service, String userName, String password) {
        this.presenter = presenter;
        this.service = service;
        this.userName = userName;
        this.password = password;
    }

    @Override
    public Service call() throws Exception {
        // A null service falls back to the presenter's active service.
        Service target = service != null ? service : presenter.serviceManager.getActiveService();
        target.userName = userName;
        // The password is stored as the service's activationNumber; the service object itself is
        // changed, not a copy.
        target.activationNumber = password;
        // Any exception from authorize leaves call, so the caller receives the failure instead of
        // a service.
        AuthService.authorize(target);
        return target;
    }
}
