package app.devices;

import com.evsanor.pressreader.android.core.Service;

import app.account.ServiceHolder;
import app.catalog.CatalogCache;
import auth.DeviceAuthorizer;

/** Authorizes this device with the services: a service holding a token is authorized, and its catalog loads again for the new state. */
public final class DeviceAuthorizationManager implements DeviceAuthorizer {
    public final ServiceHolder serviceHolder;

    public DeviceAuthorizationManager(ServiceHolder serviceHolder) {
        this.serviceHolder = serviceHolder;
    }

    @Override
    public void authorize(Service service, boolean force) {
        if (service == null) return;
        boolean authorized = service.token != null;
        if (force || authorized != service.authorized) {
            service.authorized = authorized;
            CatalogCache.of(service, true);
        }
    }

    @Override
    public void sync() {
        for (Service service : serviceHolder.getServices()) authorize(service, false);
    }
}
