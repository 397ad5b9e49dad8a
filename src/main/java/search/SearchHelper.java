package search;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/** Finds the entries whose text contains a query (any case), in the given order or as listed. */
public final class SearchHelper {
    public <T> List<T> search(List<T> items, String query, Comparator<? super T> order) {
        String q = query.toLowerCase(Locale.ROOT);
        List<T> found = new ArrayList<>();
        for (T item : items) {
            if (String.valueOf(item).toLowerCase(Locale.ROOT).contains(q)) found.add(item);
        }
        if (order != null) Collections.sort(found, order);
        return found;
    }
}
