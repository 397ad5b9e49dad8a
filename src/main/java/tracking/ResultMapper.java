/*
 * Wraps a loaded title list in a successful Resource for an RxJava map step. The one shared
 * INSTANCE is enough because the mapper holds no state.
 */
package tracking;

import com.evsanor.pressreader.android.core.catalog.Newspaper;

import java.util.List;

import app.account.Resource;

/** Titles loaded for an order become a successful Resource. */
public final class ResultMapper implements io.reactivex.rxjava3.functions.Function<List<Newspaper>, Resource<List<Newspaper>>> {
    public static final ResultMapper INSTANCE = new ResultMapper();

    @Override
    public Resource<List<Newspaper>> apply(List<Newspaper> newspapers) {
        return new Resource.Success<>(newspapers, false);
    }
}
