package app.results;

import app.account.Resource;
import app.issues.CatalogLoader;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

/**
 * Ends a CatalogLoader load. Getting back the loader's own empty list means nothing was fetched,
 * so the state from before the load stays; a call made while loading starts the next load once
 * the callback has this one's result.
 */
public final class CatalogResultCallback implements Consumer<List<Newspaper>> {
    public final List<Newspaper> emptyResponse;
    public final CatalogLoader loader;
    public final Resource<List<Newspaper>> previous;
    public final kotlin.jvm.functions.Function1<? super Resource<List<Newspaper>>, zn.m_2> callback;
    public final int kind;

    public CatalogResultCallback(List<Newspaper> emptyResponse, CatalogLoader loader, Resource<List<Newspaper>> previous, kotlin.jvm.functions.Function1<? super Resource<List<Newspaper>>, zn.m_2> callback, int kind) {
        this.emptyResponse = emptyResponse;
        this.loader = loader;
        this.previous = previous;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void accept(List<Newspaper> result) {
        boolean unchanged = result == emptyResponse && previous.getData() != null;
        loader.catalogState = new Resource.Success<>(unchanged ? previous.getData() : result, false);
        // The callback gets this load's result first: what it asks for meanwhile is served by it.
        callback.invoke(loader.catalogState);
        if (loader.refreshRequested) {
            loader.refreshRequested = false;
            loader.catalogState = new Resource.Empty<>();
            loader.loadCatalog(callback);
        }
    }
}
