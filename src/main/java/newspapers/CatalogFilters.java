package newspapers;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

/** Filters over the catalog. */
public final class CatalogFilters {
    /** All titles, in catalog order. */
    public static NewspaperFilter createFilter() {
        return new NewspaperFilter(NewspaperFilter.Mode.All, "", NewspaperFilter.Sort.Order);
    }
}
