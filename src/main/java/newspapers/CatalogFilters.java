package newspapers;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

/** Filters over the catalog. */
public final class CatalogFilters {
    /** All titles, in catalog order. */
    public static NewspaperFilter createFilter() {
        return new NewspaperFilter(NewspaperFilter.Mode.All, "", NewspaperFilter.Sort.Order);
    }

    /** The titles in the filter's order: by title, by newest issue first, else in the given order. */
    public static java.util.List<com.evsanor.pressreader.android.core.catalog.Newspaper> sort(java.util.List<com.evsanor.pressreader.android.core.catalog.Newspaper> titles,
            NewspaperFilter.Sort sort, java.util.Comparator<com.evsanor.pressreader.android.core.catalog.Newspaper> fallback) {
        java.util.List<com.evsanor.pressreader.android.core.catalog.Newspaper> sorted = new java.util.ArrayList<>(titles);
        if (sort == NewspaperFilter.Sort.Title) sorted.sort(collections.SortOrders.DEFAULT);
        else if (sort == NewspaperFilter.Sort.Date) sorted.sort((a, b) -> a.latestIssueDate == null ? (b.latestIssueDate == null ? 0 : 1) : b.latestIssueDate == null ? -1 : b.latestIssueDate.compareTo(a.latestIssueDate));
        else sorted.sort(fallback);
        return sorted;
    }
}
