/*
 * Keeps the newspaper catalog as a Resource that moves from Empty to Loading when loadCatalog
 * starts a background fetch, and records a refresh request if a fetch is already running. The
 * fetch begins with IssueFetcher kind 2 and goes through CatalogLoadMapper. Its outcome goes to
 * CatalogResultCallback or CallbackDispatcher, each given the caller's function. The static load
 * and getService work on the current service directly.
 */
package app.issues;

import app.account.Resource;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import app.dispatch.CallbackDispatcher;
import app.feed.IssueFetcher;
import app.results.CatalogResultCallback;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CatalogLoader {
    /**
     * Only set in this class: loadCatalog raises it when called while the state is Loading.
     */
    public boolean refreshRequested;
    public final kotlin.Lazy lazyService = (kotlin.Lazy) kotlin.LazyKt.lazy(CatalogSourceProvider.INSTANCE);
    public Resource<List<Newspaper>> catalogState = new Resource.Empty<>();
    public final bn.a_2 loadDisposables = new bn.a_2();

    public final Resource<List<Newspaper>> loadCatalog(kotlin.jvm.functions.Function1<? super Resource<List<Newspaper>>, zn.m_2> function1) {
        Resource<List<Newspaper>> resource = this.catalogState;
        if (resource instanceof Resource.Loading) {
            this.refreshRequested = true;
        } else {
            Objects.requireNonNull(resource);
            // Only an Empty state starts a load; any other state, such as a finished result, is
            // returned unchanged without fetching again.
            if (resource instanceof Resource.Empty) {
                Service service = android.support.v4.media.b_2.e();
                // With no current service nothing happens and the state stays Empty, so a later
                // call can still start the load.
                if (service != null) {
                    Resource<List<Newspaper>> resource2 = this.catalogState;
                    // The state becomes Loading before subscribing, so a second call during the
                    // fetch takes the refreshRequested branch instead of starting another fetch.
                    this.catalogState = Resource.toLoading(resource2, null, false, 3, null);
                    ArrayList arrayList = new ArrayList<>();
                    bn.a_2 compositeDisposable = this.loadDisposables;
                    mn.n_2 fetch = new mn.n_2<>(new IssueFetcher(service, 2));
                    CatalogLoadMapper mapper = new CatalogLoadMapper(arrayList, service, this);
                    zm.u_2 observable = new mn.l_2<>(fetch, mapper).F(vn.a_2.b).u(an.a_2.a());
                    // The success callback also receives the state from before Loading was set.
                    CatalogResultCallback onSuccess = new CatalogResultCallback(arrayList, this, resource2, function1, 1);
                    CallbackDispatcher onError = new CallbackDispatcher(this, function1, 14);
                    gn.g_2 observer = new gn.g_2<>(onSuccess, onError);
                    observable.c(observer);
                    compositeDisposable.b(observer);
                }
            }
        }
        return this.catalogState;
    }

    /** Loads the service's catalog now (refresh drops the loaded titles first); updated when it then holds titles. */
    public static LoadResult load(Service service, boolean refresh) {
        com.evsanor.pressreader.android.core.catalog.Catalog catalog = app.catalog.CatalogCache.of(service, false);
        if (refresh) catalog.refresh(); else catalog.load();
        // isUpdated only says whether the catalog holds titles afterwards; a plain load of an
        // already filled catalog also reports true.
        return new LoadResult(!catalog.isEmpty());
    }

    public static final class LoadResult {
        public final boolean isUpdated;

        public LoadResult(boolean isUpdated) {
            this.isUpdated = isUpdated;
        }
    }

    /** The service whose catalog this loads: the current one. */
    public Service getService() {
        return android.support.v4.media.b_2.e();
    }
}
