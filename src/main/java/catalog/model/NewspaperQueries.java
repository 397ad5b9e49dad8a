package catalog.model;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.ArrayList;
import java.util.List;

/** Catalog queries. load: the titles the user follows (favourites) in the services. */
public final class NewspaperQueries {
    public static NewspaperFilter load(List<Service> services) {
        NewspaperFilter filter = new NewspaperFilter(NewspaperFilter.Mode.Favorites);
        filter.services = new ArrayList<>(services);
        return filter;
    }
}
