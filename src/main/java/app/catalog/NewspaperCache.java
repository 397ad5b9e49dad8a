/*
 * Keeps one process-wide cache of title lists keyed by filter, along with the repository they come
 * from, behind a lazily created singleton.
 */
package app.catalog;

import catalog.CatalogRepository;

import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.List;

/** Titles of the services' catalogs kept per filter; DEFAULT_FILTER holds every title. */
public final class NewspaperCache {
    public static final NewspaperFilter DEFAULT_FILTER = new NewspaperFilter(NewspaperFilter.Mode.All);
    private static NewspaperCache instance;

    /**
     * LruCache counts each entry as one by default, so at most 16 filter results are kept and the
     * least recently used one is dropped first.
     */
    public final androidx.collection.LruCache<NewspaperFilter, List<Newspaper>> cache = new androidx.collection.LruCache<>(16);
    /**
     * This is catalog.CatalogRepository from the import, which shadows this package's own
     * CatalogRepository.
     */
    public final CatalogRepository repository = new CatalogRepository();

    /**
     * Synchronized, so concurrent first calls cannot create two instances.
     */
    public static synchronized NewspaperCache getInstance() {
        if (instance == null) {
            instance = new NewspaperCache();
        }
        return instance;
    }
}
