package app.catalog;

import app.issues.CatalogLoader;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.Catalog;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

/** After the service's status step (kind 2, the catalog load of a CatalogLoader): the empty list it gives an account with no plan, else the service's catalog titles, loaded when not yet loaded, newest first. */
public final class CatalogMapper implements cn.h_2 {
    public final Service service;

    public CatalogMapper(Service service, CatalogLoader owner, int kind) {
        this.service = service;
    }

    @Override
    public final Object apply(Object loaded) {
        if (loaded instanceof java.util.List) return zm.u_2.s(loaded);
        return zm.u_2.r(() -> {
            Catalog catalog = CatalogCache.of(service, false);
            catalog.load();
            NewspaperFilter filter = new NewspaperFilter(NewspaperFilter.Mode.All, "", NewspaperFilter.Sort.Date);
            return catalog.query(filter, null);
        });
    }
}
