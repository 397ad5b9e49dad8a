package app.catalog;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.Catalog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The catalogs of the services, one each, kept until dropped. */
public final class CatalogCache {
    public static final Map<Long, Catalog> catalogs = new HashMap<>();
    /** Subscriptions that live as long as the cache (app-wide catalog events). */
    public static final bn.a_2 disposables = new bn.a_2();

    /** The service's catalog; reload first drops the cached one, so it loads again. */
    public static synchronized Catalog of(Service service, boolean reload) {
        if (reload) catalogs.remove(service.id);
        Catalog catalog = catalogs.get(service.id);
        if (catalog == null) catalogs.put(service.id, catalog = new Catalog(service));
        return catalog;
    }

    public static void refresh(List<Service> services, boolean reload) {
        for (Service service : services) of(service, reload);
    }
}
