/*
 * Provides two comparators selected by mode. byDate puts IssueDateInfo entries newest first.
 * byRank orders Ranking.Entry values by ascending primary, then by descending secondary when the
 * primary values are equal.
 */
package app.feed;

import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;

import ranking.Ranking;

import java.util.Comparator;

public final class OrderComparator implements Comparator {

    public final int comparatorType;

    public static final OrderComparator byDate = new OrderComparator(0);
    public static final OrderComparator byRank = new OrderComparator(1);

    public OrderComparator(int type) {
        this.comparatorType = type;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (comparatorType) {
            case 0:
                IssueDateInfo lhs = (IssueDateInfo) o1;
                IssueDateInfo rhs = (IssueDateInfo) o2;
                // Compares rhs against lhs, which reverses the natural date order so later dates
                // come first.
                return rhs.date.compareTo(lhs.date);

            default:
                Ranking.Entry first = (Ranking.Entry) o1;
                Ranking.Entry second = (Ranking.Entry) o2;
                int level = Ranking.level;
                // Traced cases: a lower primary returns -1 and a higher one returns 1. With equal
                // primaries, a greater secondary returns -1, a smaller one returns 1, and an equal
                // one returns 0. So (1,5) sorts before (1,3), which sorts before (2,0).
                if (first.primary >= second.primary) {
                    if (first.primary <= second.primary) {
                        if (first.secondary >= second.secondary) {
                            return first.secondary > second.secondary ? -1 : 0;
                        }
                    }

                    return 1;
                } else {
                    return -1;
                }
        }
    }
}
