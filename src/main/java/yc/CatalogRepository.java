package yc;

import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import java.util.List;

/** catalog.CatalogRepository under the shrinker's name yc; j() is its query as a zm.u_2 Single. */
public final class CatalogRepository extends catalog.CatalogRepository {
    public zm.u_2<List<Newspaper>> j(NewspaperFilter filter) {
        return zm.u_2.r(() -> titles(filter));
    }
}
