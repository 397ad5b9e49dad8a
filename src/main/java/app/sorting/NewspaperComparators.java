/*
 * Three comparators over Newspaper for sorting the hub's titles: by title ignoring case, by latest
 * issue date descending, or by hit count descending.
 */
package app.sorting;

import com.evsanor.pressreader.android.core.catalog.Newspaper;

import java.util.Comparator;
import java.util.Date;

/** Orders for the hub's titles; a missing value sorts last. */
public final class NewspaperComparators {
    /** By title, ignoring case. */
    public static final class ByDefault implements Comparator<Newspaper> {
        @Override
        public int compare(Newspaper a, Newspaper b) {
            // A null title compares greater, so sorting [null, "b", "A"] gives "A", "b", null, and
            // two null titles compare equal.
            if (a.title == null || b.title == null) return a.title == null ? (b.title == null ? 0 : 1) : -1;
            return a.title.compareToIgnoreCase(b.title);
        }
    }

    /** Newest latest issue first. */
    public static final class ByDate implements Comparator<Newspaper> {
        @Override
        public int compare(Newspaper a, Newspaper b) {
            Date x = a.latestIssueDate, y = b.latestIssueDate;
            if (x == null || y == null) return x == null ? (y == null ? 0 : 1) : -1;
            // The arguments are swapped so later dates come first.
            return y.compareTo(x);
        }
    }

    /** Most read (hitCount) first. */
    public static final class ByAlternate implements Comparator<Newspaper> {
        @Override
        public int compare(Newspaper a, Newspaper b) {
            // Swapped so 10 hits sort before 3; Integer.compare cannot overflow as subtracting the
            // counts could.
            return Integer.compare(b.hitCount, a.hitCount);
        }
    }
}
