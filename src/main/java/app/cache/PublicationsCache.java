/*
 * Loads catalog titles for a filter from the app container's edition cache, keeping the latest
 * Resource in state and pushing each change to onLoaded. load stores the filter and calls refresh.
 * refresh cancels any running request, publishes Loading carrying the previous titles, then
 * publishes Success or a retryable Error that keeps state's data at the moment of failure.
 */
package app.cache;

import app.account.Resource;
import app.di4.AppContainer;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilters;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.jvm.functions.Function1;
import java.util.List;

/** The hub's publications: catalog titles for the hub filter, loaded through the edition cache. */
public final class PublicationsCache {
    public Resource<List<Newspaper>> state = new Resource.Empty<>();
    public NewspaperFilter filter = NewspaperFilters.create();
    /**
     * Optional; publish only stores the state when it is null.
     */
    public Function1<Resource<List<Newspaper>>, ?> onLoaded;
    private Disposable request;

    public void load(NewspaperFilter filter) {
        this.filter = filter;
        refresh();
    }

    /** Loads the filter again; the last titles stay shown while loading. */
    public void refresh() {
        List<Newspaper> last = state.getData();
        // Cancelling stops an earlier request from overwriting this one with a late result; last
        // is read first because clear resets state to Empty.
        clear();
        publish(new Resource.Loading<>(last));
        request = AppContainer.getInstance().getEditionCache().getNewspapers(filter).F(vn.a_2.c).u(an.a_2.a())
                .D(list -> publish(new Resource.Success<>(list, false)),
                   e -> publish(new Resource.Error<>(String.valueOf(e.getMessage()), true, state.getData(), false)));
    }

    /**
     * Leaves filter and onLoaded untouched and notifies no one.
     */
    public void clear() {
        if (request != null) request.dispose();
        state = new Resource.Empty<>();
    }

    private void publish(Resource<List<Newspaper>> value) {
        state = value;
        if (onLoaded != null) onLoaded.invoke(value);
    }
}
