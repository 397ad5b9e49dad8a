/*
 * Resolves a Service: the one given wins, and only when it is null is the service holder asked for
 * the one registered at url.
 */
package app.requests;

import com.evsanor.pressreader.android.core.Service;

import java.util.concurrent.Callable;

import app.di4.AppContainer;

/** The given service, else the registered service at url. */
public final class ServiceRequest implements Callable<Service> {
    public final Service service;
    public final String url;

    public ServiceRequest(Service service, String url, int kind) {
        this.service = service;
        this.url = url;
    }

    @Override
    public Service call() {
        Service found = service != null ? service : AppContainer.getInstance().getServiceHolder().getServiceByUrl(url);
        // When neither source has a service, the call fails with IllegalStateException naming the
        // url.
        if (found == null) {
            throw new IllegalStateException("No service at " + url);
        }
        return found;
    }
}
