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
public final class EditionCache implements yc.NewspaperRepository {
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

    /** The titles matching the filter in the current service's catalog as loaded so far. */
    public List<Newspaper> findNewspapers(NewspaperFilter filter, java.util.Comparator<Newspaper> order) {
        Service current = serviceHolder.getCurrentService();
        return current == null ? new ArrayList<>() : CatalogCache.of(current, false).query(filter, order);
    }

    /** The title cid in the services' catalogs as loaded so far (only the named service's when one is named). */
    public zm.u_2<List<Newspaper>> loadNewspapers(NewspaperFilter filter) {
        return getNewspapers(filter);
    }

    public Newspaper find(String serviceName, String cid) {
        for (Service service : serviceHolder.getServices()) {
            Newspaper newspaper = CatalogCache.of(service, false).findNewspaper(serviceName, cid);
            if (newspaper != null) return newspaper;
        }
        return null;
    }

    /** The title cid from the current service's catalog (loaded if needed, off the main thread); fails when the catalog lacks it. */
    public zm.u_2<Newspaper> loadEdition(String cid) {
        return zm.u_2.r(() -> {
            Catalog catalog = CatalogCache.of(serviceHolder.getCurrentService(), false);
            catalog.load();
            Newspaper newspaper = catalog.findNewspaper(null, cid);
            if (newspaper == null) throw new java.util.NoSuchElementException(cid);
            return newspaper;
        }).F(vn.a_2.b);
    }

    @Override
    public zm.u_2<app.account.Optional<Newspaper>> getNewspaper(String cid) {
        return getByCid(cid);
    }

    /** The title cid of the current service's catalog, empty when the catalog lacks it. */
    public zm.u_2<app.account.Optional<Newspaper>> getByCid(String cid) {
        return new mn.s_2<>(loadEdition(cid).t(app.account.Optional::of), e -> app.account.Optional.of(null), null);
    }

    public ValueSource<List<Newspaper>> loadNewspaper(NewspaperFilter filter) {
        return new ValueSource<>(getNewspapers(filter).F(vn.a_2.b));
    }

    /** The first title matching the filter (e.g. its cid); fails when there is none. */
    public zm.u_2<Newspaper> loadCatalog(NewspaperFilter filter) {
        return getNewspapers(filter).t(list -> {
            if (list.isEmpty()) throw new java.util.NoSuchElementException(filter.cid);
            return list.get(0);
        });
    }
}
