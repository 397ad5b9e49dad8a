package newspapers;

import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

/** Builds books filters: all books, or one books list; sort is a NewspaperFilter.Sort ordinal. */
public final class Filters {
    public static NewspaperFilter createDefault() {
        return create(null, NewspaperFilter.Sort.Order.ordinal());
    }

    public static NewspaperFilter create(NewspaperFilter.BookFilter bookFilter, int sort) {
        NewspaperFilter filter = new NewspaperFilter(NewspaperFilter.Mode.All, null, NewspaperFilter.Sort.values()[sort]);
        filter.category = Newspaper.Category.Book;
        filter.bookFilter = bookFilter;
        return filter;
    }
}
