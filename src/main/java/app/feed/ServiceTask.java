/*
 * Callable that either fetches the subscription status for its service (kind 0) or loads that
 * service's catalog cache (any other kind). Both results are returned as Object.
 */
package app.feed;

import app.catalog.CatalogCache;
import com.evsanor.pressreader.android.core.Service;

import java.util.concurrent.Callable;

public final class ServiceTask implements Callable<Object> {
    public final int kind;
    public final Service service;

    public ServiceTask(Service service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                return SubscriptionStatus.getSubscriptionStatus(service);
            }
            default: {
                Service service = this.service;
                mo.i_2.f(service, "$service");
                // The false argument is passed to CatalogCache.of before load() runs, so the
                // result depends on that flag.
                return CatalogCache.of(service, false).load();
            }
        }
    }
}
