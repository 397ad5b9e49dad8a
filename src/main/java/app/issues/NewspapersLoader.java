package app.issues;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.HashMap;
import java.util.List;

import app.account.Resource;
import app.catalog.CatalogCache;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.jvm.functions.Function1;

/**
 * Loads the newspapers of filters from their service's catalog, one state per filter. A filter is
 * loaded once; later calls return its state, and the listener hears when a load ends.
 */
public final class NewspapersLoader {
    public final HashMap<NewspaperFilter, Resource<List<Newspaper>>> states = new HashMap<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    public Resource<List<Newspaper>> load(NewspaperFilter filter, Function1<? super Resource<List<Newspaper>>, ?> listener) {
        Resource<List<Newspaper>> state = states.get(filter);
        if (state != null || filter.services.isEmpty()) return state;
        Service service = filter.services.get(0);
        NewspaperFilter query = filter.clone();
        Resource<List<Newspaper>> loading = new Resource.Loading<>(null, 3);
        states.put(query, loading);
        disposables.add(Single.fromCallable(() -> {
            CatalogCache.of(service, false).load();
            return CatalogCache.of(service, false).query(query, null);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            states.put(query, new Resource.Success<>(list, false));
            listener.invoke(states.get(query));
        }, error -> {
            String message = error.getMessage();
            states.put(query, new Resource.Error<>(message != null ? message : "", false));
            listener.invoke(states.get(query));
        }));
        return loading;
    }

    /** Drops all states and running loads, so the next load starts over. */
    public void reset() {
        disposables.clear();
        states.clear();
    }
}
