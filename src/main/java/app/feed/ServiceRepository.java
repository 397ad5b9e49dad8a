package app.feed;

import app.account.ServiceHolder;

/** The configured services, as the service manager keeps them. */
public final class ServiceRepository {
    public final ServiceHolder serviceManager;

    public ServiceRepository(ServiceHolder serviceManager) {
        this.serviceManager = serviceManager;
    }
}
