package yc;

import app.catalog.CatalogCache;
import app.di4.AppContainer;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.Catalog;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import java.util.ArrayList;
import java.util.List;

/** The titles of the services' catalogs; j() loads the filter's services' catalogs (all services when it names none) and queries them. */
public final class CatalogRepository {
    public zm.u_2<List<Newspaper>> j(NewspaperFilter filter) {
        return zm.u_2.r(() -> {
            List<Service> services = filter.services == null || filter.services.isEmpty()
                    ? AppContainer.getInstance().getServiceHolder().getServices() : filter.services;
            List<Newspaper> result = new ArrayList<>();
            for (Service service : services) {
                Catalog catalog = CatalogCache.of(service, false);
                catalog.load();
                result.addAll(catalog.query(filter, null));
            }
            return result;
        });
    }
}
