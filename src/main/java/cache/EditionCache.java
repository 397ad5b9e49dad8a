package cache;

import app.account.ServiceHolder;
import app.catalog.CatalogCache;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.Catalog;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import reactive.ValueSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The newspapers' editions of the services, as last loaded. */
public final class EditionCache {
    public final ServiceHolder serviceHolder;

    public EditionCache(ServiceHolder serviceHolder) {
        this.serviceHolder = serviceHolder;
    }

    /** The titles matching the filter in the catalogs of its services (else the current one), each catalog loaded once. */
    public zm.u_2<List<Newspaper>> getNewspapers(NewspaperFilter filter) {
        return zm.u_2.r(() -> {
            List<Service> services = filter.services;
            if (services == null || services.isEmpty()) {
                Service current = serviceHolder.getCurrentService();
                services = current == null ? Collections.emptyList() : Collections.singletonList(current);
            }
            List<Newspaper> result = new ArrayList<>();
            for (Service service : services) {
                Catalog catalog = CatalogCache.of(service, false);
                catalog.load();
                result.addAll(catalog.query(filter, null));
            }
            return result;
        });
    }

    /** The title with this cid in the current service's catalog (loaded once), on the io scheduler; fails when there is none. */
    public zm.u_2<Newspaper> loadEdition(String cid) {
        return zm.u_2.r(() -> {
            Service service = serviceHolder.getCurrentService();
            Catalog catalog = CatalogCache.of(service, false);
            catalog.load();
            Newspaper newspaper = catalog.findNewspaper(service.getName(), cid);
            if (newspaper == null) throw new java.util.NoSuchElementException(cid);
            return newspaper;
        }).F(vn.a_2.b);
    }

    public ValueSource<List<Newspaper>> loadNewspaper(NewspaperFilter filter) {
        return new ValueSource<>(getNewspapers(filter).F(vn.a_2.b));
    }
}
