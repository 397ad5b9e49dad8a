package app.account;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.List;

/**
 * The services the app knows and the one in use. Signed-in services are kept ahead of anonymous
 * ones, so the first known service is the default.
 */
public final class ServiceHolder {
    private final List<Service> services = new ArrayList<>();
    private Service currentService;

    public List<Service> getServices() {
        return services;
    }

    public Service getCurrentService() {
        return currentService;
    }

    /** The service in use, or the default one when none was chosen. */
    public Service getActiveService() {
        return currentService != null ? currentService : services.isEmpty() ? null : services.get(0);
    }

    public List<Service> getAuthorizedServices() {
        List<Service> authorized = new ArrayList<>();
        for (Service service : services) {
            if (service.isAuthorized()) {
                authorized.add(service);
            }
        }
        return authorized;
    }

    /** Makes service the one in use; signedIn puts it ahead of the others. */
    public synchronized void activate(Service service, boolean signedIn) {
        services.remove(service);
        services.add(signedIn ? 0 : services.size(), service);
        currentService = service;
    }

    /** Leaves no service in use. */
    public synchronized void clear() {
        currentService = null;
    }
}
