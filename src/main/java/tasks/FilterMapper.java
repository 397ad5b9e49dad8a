/*
 * Reorders a copy of the catalog titles by each title's position in the filter's CID list, leaving
 * the input list untouched.
 */
package tasks;

import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import java.util.ArrayList;
import java.util.List;

/** The catalog titles of a CID-limited filter in the order of the filter's CIDs (titles of other CIDs last). */
public final class FilterMapper implements io.reactivex.rxjava3.functions.Function<List<Newspaper>, List<Newspaper>> {
    public final NewspaperFilter filter;
    public final int kind;

    public FilterMapper(NewspaperFilter filter, int kind) {
        this.filter = filter;
        this.kind = kind;
    }

    @Override
    public List<Newspaper> apply(List<Newspaper> titles) {
        List<Newspaper> result = new ArrayList<>(titles);
        List<String> cids = filter.cids;
        // Without limitToCids, or with no CID list, the copy is returned in its original order.
        if (filter.limitToCids && cids != null) {
            // List.sort is stable, so titles sharing a rank, such as all unlisted ones, keep their
            // incoming order; e.g. cids [b, a] turns [a, x, b] into [b, a, x].
            result.sort((a, b) -> Integer.compare(rank(cids, a.cid), rank(cids, b.cid)));
        }
        return result;
    }

    private static int rank(List<String> cids, String cid) {
        int i = cids.indexOf(cid);
        // Unlisted CIDs get MAX_VALUE, so they sort after every listed one.
        return i < 0 ? Integer.MAX_VALUE : i;
    }
}
