/*
 * Orders newspapers using only their issue dates, handing the second item's date to bs.a_2.G
 * before the first's.
 */
package app.search;

import com.evsanor.pressreader.android.core.catalog.Newspaper;

import java.util.Comparator;

public final class DateComparator<T>
implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return bs.a_2.G(((Newspaper) second).issueDate, ((Newspaper) first).issueDate);
    }
}
