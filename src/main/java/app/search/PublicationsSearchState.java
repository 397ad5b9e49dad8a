package app.search;

import app.account.Resource;
import app.di4.AppContainer;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilters;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;

/** The publications tab's search: its results, their order, and the next page being loaded. */
public final class PublicationsSearchState {
    public final androidx.lifecycle.h0_2<Resource<PublicationsSearchResult>> results;
    public final ge.a_2 searchService;
    public ge.a_2.b_2 sorting = ge.a_2.b_2.Relevance;
    public io.reactivex.rxjava3.disposables.Disposable loadMoreDisposable;

    public PublicationsSearchState(androidx.lifecycle.h0_2<Resource<PublicationsSearchResult>> results, int pageSize) {
        this.results = results;
        this.searchService = new ge.a_2(new ge.c_2(pageSize));
    }

    /** The filter the shown results came from; without a service it searches the current one. */
    public NewspaperFilter getQuery() {
        Resource<PublicationsSearchResult> current = results.getValue();
        PublicationsSearchResult result = current != null ? current.getData() : null;
        NewspaperFilter filter = result != null && result.getFilter() != null ? result.getFilter().clone() : NewspaperFilters.create();
        if (filter.services.isEmpty()) filter.setService(AppContainer.getInstance().getLocalBooks().getCurrentService());
        return filter;
    }
}
