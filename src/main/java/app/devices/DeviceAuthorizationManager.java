package app.devices;

import app.account.ServiceHolder;

/** Authorizes this device with the services. */
public final class DeviceAuthorizationManager {
    public final ServiceHolder serviceHolder;

    public DeviceAuthorizationManager(ServiceHolder serviceHolder) {
        this.serviceHolder = serviceHolder;
    }
}
