package yc;

import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import java.util.List;

/** catalog.CatalogRepository under the shrinker's name yc; j() is its query as a zm.u_2 Single. */
public final class CatalogRepository extends catalog.CatalogRepository {
    public zm.u_2<List<Newspaper>> j(NewspaperFilter filter) {
        return zm.u_2.r(() -> titles(filter));
    }

    /** The titles of these CIDs by CID (an issue page's wishlist). */
    public zm.u_2<java.util.Map<String, Newspaper>> load(List<String> cids) {
        NewspaperFilter filter = new NewspaperFilter(NewspaperFilter.Mode.All, "", NewspaperFilter.Sort.Date);
        filter.limitToCids = true;
        filter.cids = cids;
        return j(filter).t(titles -> {
            java.util.Map<String, Newspaper> byCid = new java.util.LinkedHashMap<>();
            for (Newspaper title : titles) byCid.put(title.cid, title);
            return byCid;
        });
    }
}
