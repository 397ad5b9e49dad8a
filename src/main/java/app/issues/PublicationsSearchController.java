/*
 * Runs publication searches and publishes their state into results. Query text enters queryRelay
 * through onQueryChanged, passes f(300L) in the pipeline the constructor sets up, and reaches the
 * d0 handler. search clones the current filter with the query and a service, marks results as
 * loading and asks the catalog repository from servicesLazy. It hands the outcome to the success
 * and error consumers. Only one search observer is held in searchDisposable, and each new search
 * disposes the previous one first.
 */
package app.issues;

import androidx.lifecycle.h0_2;

import bb.d0;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;

import app.account.Resource;

import java.util.concurrent.TimeUnit;

/**
 * The defaultsMask bits decide which features are on. Results start in Resource.Empty.
 */
public final class PublicationsSearchController {
    public final boolean enableSuggestions;
    public final boolean enableHistory;
    public final boolean enableSorting;
    public final boolean enableFiltering;
    public final boolean enableOffline;
    public final un.b_2<String> queryRelay;
    public final kotlin.Lazy servicesLazy;
    public final SearchHistoryStore historyStore;
    public NewspaperFilter filter;
    public final h0_2<Resource<PublicationsSearchResult>> results;
    public pn.c_2 debounceDisposable;
    public gn.g_2 searchDisposable;

    // Bits of defaultsMask select the default values
    public PublicationsSearchController(boolean suggestions, boolean offline, int defaultsMask) {
        // The default mask 31 sets every bit, so suggestions and offline are forced off while
        // history, sorting and filtering are on. Mask 0 keeps the suggestions and offline
        // arguments and turns the other three off.
        boolean suggestionsValue = (defaultsMask & 1) != 0 ? false : suggestions;
        boolean historyValue = (defaultsMask & 2) != 0;
        boolean sortingValue = (defaultsMask & 4) != 0;
        boolean filteringValue = (defaultsMask & 8) != 0;
        boolean offlineValue = (defaultsMask & 0x10) != 0 ? false : offline;
        this.enableSuggestions = suggestionsValue;
        this.enableHistory = historyValue;
        this.enableSorting = sortingValue;
        this.enableFiltering = filteringValue;
        this.enableOffline = offlineValue;
        this.queryRelay = new un.b_2<>();
        this.servicesLazy = (kotlin.Lazy) kotlin.LazyKt.lazy(SearchQueryServicesLookup.INSTANCE);
        this.historyStore = new SearchHistoryStore();
        this.filter = com.evsanor.pressreader.android.core.catalog.NewspaperFilters.create();
        this.results = new h0_2<>();
        // results is seeded with Resource.Empty before any search, and resetFilter compares
        // against that state.
        this.results.l(new Resource.Empty<>());
        zm.i_2 queries = new in.x_2<>(this.queryRelay);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        this.debounceDisposable = (pn.c_2) queries.f(300L).p(vn.a_2.b).j(an.a_2.a()).k(new d0(this, 29));
    }

    public PublicationsSearchController() {
        this(false, false, 31);
    }

    public final void disposeSearch() {
        gn.g_2 searchDisposable = this.searchDisposable;
        if (searchDisposable != null) {
            dn.b_2.dispose(searchDisposable);
            this.searchDisposable = null;
        }
    }

    public final void cancelAll() {
        pn.c_2 debounceDisposable = this.debounceDisposable;
        if (debounceDisposable != null) {
            qn.f_2.cancel(debounceDisposable);
        }
        gn.g_2 searchDisposable = this.searchDisposable;
        if (searchDisposable != null) {
            dn.b_2.dispose(searchDisposable);
        }
        this.disposeSearch();
    }

    /**
     * Returns true only when results were not already in Resource.Empty.
     */
    public final boolean resetFilter() {
        this.filter = com.evsanor.pressreader.android.core.catalog.NewspaperFilters.create();
        if (!(this.results.d() instanceof Resource.Empty)) {
            android.support.v4.media.c_2.f(this.results);
            return true;
        }
        return false;
    }

    public final void search(String query) {
        Service service;
        // The first service of the current filter is used. With none, ve.z_2.g().r().f() supplies
        // it, and if that is null the call ends with filter and results left as they were.
        if (!this.filter.services.isEmpty()) {
            service = this.filter.services.get(0);
        } else {
            service = ve.z_2.g().r().f();
        }
        if (service == null) {
            return;
        }
        NewspaperFilter newFilter = this.filter.clone();
        newFilter.text = query;
        NewspaperFilter current = this.filter;
        // Favorites keep their own services, otherwise search in the selected one
        if (current.mode == NewspaperFilter.Mode.Favorites) {
            newFilter.services = current.services;
        } else {
            newFilter.setService(service);
        }
        // The new filter is stored before the request, so a later search clones it, including this
        // query text and service.
        this.filter = newFilter;
        // The previous observer is disposed first, so searchDisposable holds one search at a time.
        this.disposeSearch();
        Resource<PublicationsSearchResult> state = this.results.d();
        Resource.Loading loading = null;
        // With no current state, results is left untouched and the consumers receive a null
        // loading.
        if (state != null) {
            loading = Resource.loading(state, null, false, 3, null);
        }
        if (loading != null) {
            this.results.l(loading);
        }
        zm.u_2 request = this.getServicesSource().j(newFilter);
        je.f_2 resultMapper = new je.f_2(this, newFilter, 4);
        zm.u_2 mapped = new mn.q<>(request, resultMapper).u(an.a_2.a());
        app.auth.ResultConsumer onSuccess = new app.auth.ResultConsumer(this, loading, 8);
        app.dispatch.CallbackDispatcher onError = new app.dispatch.CallbackDispatcher(this, loading, 13);
        gn.g_2 observer = new gn.g_2<>(onSuccess, onError);
        mapped.c(observer);
        this.searchDisposable = observer;
    }

    /**
     * SearchQueryServicesLookup resolves the repository once, on first use, through kotlin.Lazy.
     */
    public final yc.CatalogRepository getServicesSource() {
        return (yc.CatalogRepository) this.servicesLazy.getValue();
    }

    public final void onQueryChanged(String query) {
        // No search starts here; the query only enters the relay that the constructor subscribed
        // to.
        mo.i_2.f(query, "query");
        this.queryRelay.q(query);
    }
}
