package app.account;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The configured services by id, in the order they were configured. The current service is the
 * one activated last, else the first active one; the default service is the first enabled one.
 */
public class ServiceHolder {
    public static final Companion Companion = new Companion();

    public final LinkedHashMap<Long, Service> services = new LinkedHashMap<>();
    private Service currentService;

    public ServiceHolder(Collection<Service> configured) {
        for (Service service : configured) {
            services.put(service.id, service);
        }
    }

    public List<Service> getServices() {
        return new ArrayList<>(services.values());
    }

    public Service getCurrentService() {
        if (currentService != null) {
            return currentService;
        }
        for (Service service : services.values()) {
            if (service.active) {
                return service;
            }
        }
        return null;
    }

    /** getCurrentService under the shrinker's name. */
    public Service f() {
        return getCurrentService();
    }

    /** getServices under the shrinker's name. */
    public List<Service> h() {
        return getServices();
    }

    /** The service with this name, or null. */
    public Service getService(String name) {
        for (Service service : services.values()) {
            if (service.name != null && service.name.equals(name)) return service;
        }
        return null;
    }

    public Service findService(String name) {
        return getService(name);
    }

    public Service findByName(String name) {
        return getService(name);
    }

    /** The services in use beside the current one: the reader offers favourites only while there are none. */
    public List<Service> getActiveServices() {
        List<Service> active = new ArrayList<>();
        for (Service service : services.values()) {
            if (service.active && service != getCurrentService()) active.add(service);
        }
        return active;
    }

    public Service getDefaultService() {
        for (Service service : services.values()) {
            if (service.enabled) {
                return service;
            }
        }
        return null;
    }

    /** The service in use, or the default one when none was chosen. */
    public Service getActiveService() {
        Service current = getCurrentService();
        return current != null ? current : getDefaultService();
    }

    public List<Service> getServiceList() {
        return getServices();
    }

    public Service getService() {
        return getCurrentService();
    }

    /** The registered service with this url, or null. */
    public Service getServiceByUrl(String url) {
        for (Service service : services.values()) {
            if (url != null && url.equals(service.url)) {
                return service;
            }
        }
        return null;
    }

    public Service activeService() {
        return getActiveService();
    }

    /** The id of the service a sign-in made current, or null. */
    public Long createdService() {
        return currentService == null ? null : currentService.id;
    }

    public List<Service> getAuthorizedServices() {
        List<Service> authorized = new ArrayList<>();
        for (Service service : services.values()) {
            if (service.isAuthorized()) {
                authorized.add(service);
            }
        }
        return authorized;
    }

    /** Makes service the one in use (an AppReadyEvent tells the app); signedIn puts it ahead of the others. */
    public synchronized void activate(Service service, boolean signedIn) {
        if (signedIn) {
            services.remove(service.id);
            LinkedHashMap<Long, Service> rest = new LinkedHashMap<>(services);
            services.clear();
            services.put(service.id, service);
            services.putAll(rest);
        } else {
            services.put(service.id, service);
        }
        Service previous = currentService;
        currentService = service;
        app.bus.EventBus.INSTANCE.post(new app.events.AppReadyEvent(service, previous));
    }

    /** Leaves no service in use. */
    public synchronized void clear() {
        currentService = null;
    }

    public static final class Companion {
        /** Changes when the ids, their order or a service's enabled or preferred flag change. */
        public long hashOf(List<Service> list) {
            long hash = 1;
            for (Service service : list) {
                hash = 31 * hash + (service.id == null ? 0 : service.id);
                hash = 31 * hash + (service.enabled ? 1 : 0) + (service.preferred ? 2 : 0);
            }
            return hash;
        }
    }

    public List<Service> getItems() {
        return getServices();
    }
}
