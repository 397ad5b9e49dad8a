package collections;

import com.evsanor.pressreader.android.core.catalog.Newspaper;

import java.util.Comparator;

/** Orders of catalog titles; DEFAULT is by title, ignoring case. */
public final class SortOrders {
    public static final Comparator<Newspaper> DEFAULT = (a, b) -> String.CASE_INSENSITIVE_ORDER.compare(a.title == null ? "" : a.title, b.title == null ? "" : b.title);
}
