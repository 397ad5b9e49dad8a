package transforms;

import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** The filter's catalog titles with each CID once (the first in the filter's order), as several services may list the same title. */
public final class CatalogMapper implements io.reactivex.rxjava3.functions.Function<List<Newspaper>, List<Newspaper>> {
    public final NewspaperFilter filter;
    public final int kind;

    public CatalogMapper(NewspaperFilter filter, int kind) {
        this.filter = filter;
        this.kind = kind;
    }

    @Override
    public List<Newspaper> apply(List<Newspaper> titles) {
        HashSet<String> seen = new HashSet<>();
        List<Newspaper> result = new ArrayList<>();
        for (Newspaper n : titles) if (n.cid == null || seen.add(n.cid)) result.add(n);
        return result;
    }
}
