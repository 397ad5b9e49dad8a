/*
 * Holds the state of a publications search: the filter, the sort order and results. search records
 * the current filter in searchQuery and pushes the query text with its sorting into queryRelay.
 * The constructor's subscription passes the query through f(300L) to a ConsumerDispatcher bound to
 * this model. cancelSearches disposes the search and debounce observers and clears both fields.
 */
package app.issues;

import androidx.lifecycle.h0_2;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchQuery;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;

import app.account.Resource;

import java.util.concurrent.TimeUnit;

/**
 * Holds the search filter, the sort order and a result LiveData that starts in Resource.Empty.
 */
public final class PublicationsSearchModel {
    public final int pageSize;
    public final un.b_2<PublicationsSearchQuery> queryRelay;
    public final kotlin.Lazy services;
    public final ge.a_2 repository;
    public NewspaperFilter filter;
    public final h0_2<Resource<PublicationsSearchResult>> results;
    public ge.a_2.b_2 sorting;
    public pn.c_2 queryDisposable;
    public gn.g_2 searchDisposable;
    public gn.g_2 debounceDisposable;
    public final kotlin.Lazy<NewspaperCatalog> catalog = kotlin.LazyKt.lazy(NewspaperCatalog::new);
    public NewspaperFilter searchQuery;

    public PublicationsSearchModel() {
        // 18 is also the value given to ge.c_2 for repository, so changing one without the other
        // makes them differ.
        this.pageSize = 18;
        this.queryRelay = new un.b_2<>();
        this.services = (kotlin.Lazy) kotlin.LazyKt.lazy(SearchServicesLookup.INSTANCE);
        this.repository = new ge.a_2(new ge.c_2(18));
        this.filter = com.evsanor.pressreader.android.core.catalog.NewspaperFilters.create();
        this.results = new h0_2<>();
        this.sorting = ge.a_2.b_2.Relevance;
        this.results.l(new Resource.Empty<>());
        zm.i_2 queries = new in.x_2<>(this.queryRelay);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        this.queryDisposable = (pn.c_2) queries.f(300L).p(vn.a_2.b).j(an.a_2.a()).k(new app.onboarding.ConsumerDispatcher(this, 24));
    }

    public final void cancelSearches() {
        gn.g_2 searchDisposable = this.searchDisposable;
        if (searchDisposable != null) {
            dn.b_2.dispose(searchDisposable);
            this.searchDisposable = null;
        }
        gn.g_2 debounceDisposable = this.debounceDisposable;
        if (debounceDisposable != null) {
            dn.b_2.dispose(debounceDisposable);
            this.debounceDisposable = null;
        }
    }

    /**
     * The filter is reset in every case. Returns true only when results held something other than
     * Resource.Empty and were therefore reset.
     */
    public final boolean resetSearch() {
        this.filter = com.evsanor.pressreader.android.core.catalog.NewspaperFilters.create();
        if (!(this.results.d() instanceof Resource.Empty)) {
            android.support.v4.media.c_2.f(this.results);
            return true;
        }
        return false;
    }

    public final void search(String query, ge.a_2.b_2 sorting) {
        mo.i_2.f(sorting, "sorting");
        // The filter itself is not changed here. searchQuery keeps a reference to the filter that
        // is current at this call, and resetSearch later replaces filter with a new object without
        // touching searchQuery.
        this.searchQuery = this.filter;
        // The sorting argument travels only inside the query; the sorting field keeps its value.
        this.queryRelay.q(new PublicationsSearchQuery(query, sorting));
    }
}
