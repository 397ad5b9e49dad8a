package app.mappers;

import com.evsanor.pressreader.android.core.Service;

import app.auth.AuthorizationPresenter;
import app.storage.ServiceStore;

/** A failed sign-in leaves the service signed out, also at the next start. */
public final class ServiceAuthMapper implements io.reactivex.rxjava3.functions.Consumer<Throwable> {
    public final Service service;

    public ServiceAuthMapper(AuthorizationPresenter presenter, Service service, int kind) {
        this.service = service;
    }

    @Override
    public void accept(Throwable error) {
        if (service != null) {
            service.token = null;
            service.authorized = false;
            ServiceStore.save(service);
        }
    }
}
