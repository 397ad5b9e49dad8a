package issues;

import app.account.Resource;
import app.di4.AppContainer;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the catalog's newspapers for a filter and keeps each filter's last result. load answers a
 * kept success at once; otherwise it starts a load, answers Loading and later hands the result to
 * the callback.
 */
public final class NewspaperLoader {
    private final Map<NewspaperFilter, Resource<List<Newspaper>>> results = new HashMap<>();
    private final bn.a_2 disposables = new bn.a_2();

    public Resource<List<Newspaper>> load(NewspaperFilter filter, kotlin.jvm.functions.Function1 callback) {
        Resource<List<Newspaper>> kept = results.get(filter);
        if (kept instanceof Resource.Success) {
            return kept;
        }
        zm.u_2<List<Newspaper>> request = AppContainer.getInstance().getEditionCache().getNewspapers(filter);
        disposables.b(request.F(vn.a_2.b).u(an.a_2.a()).D(list -> {
            Resource<List<Newspaper>> result = new Resource.Success<>(list, false);
            results.put(filter, result);
            callback.invoke(result);
        }, error -> callback.invoke(new Resource.Error<List<Newspaper>>(error.getMessage(), true))));
        return new Resource.Loading<>(null, false);
    }

    /** Forgets kept results and stops loads in progress. */
    public void clear() {
        results.clear();
        disposables.d();
    }
}
