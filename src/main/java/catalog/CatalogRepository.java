package catalog;

import app.catalog.CatalogCache;
import app.di4.AppContainer;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.Catalog;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import java.util.ArrayList;
import java.util.List;
import reactive.Stream;

/** The titles of the services' catalogs: query() loads the filter's services' catalogs (all services when it names none) and queries them. */
public class CatalogRepository {
    public Stream<List<Newspaper>> query(NewspaperFilter filter) {
        return Stream.fromCallable(() -> titles(filter));
    }

    protected static List<Newspaper> titles(NewspaperFilter filter) {
        return loadNewspapers(filter, false, false);
    }

    /** The filter's titles now; refresh reloads the catalogs, signedInOnly skips services not signed in. */
    public static List<Newspaper> loadNewspapers(NewspaperFilter filter, boolean refresh, boolean signedInOnly) {
        List<Service> services = filter.services == null || filter.services.isEmpty()
                ? AppContainer.getInstance().getServiceHolder().getServices() : filter.services;
        List<Newspaper> result = new ArrayList<>();
        for (Service service : services) {
            Catalog catalog = CatalogCache.of(service, false);
            if (refresh) catalog.refresh(); else catalog.load();
            if (signedInOnly && !catalog.isSignedIn()) continue;
            result.addAll(catalog.query(filter, null));
        }
        return result;
    }
}
