/*
 * Searches the catalog by text. Each call cancels the pending request and stores the filter, then
 * either clears the results for empty text or posts Loading followed by Success or Error to the
 * results LiveData. The static result helper wraps a list of titles with its filter and empty
 * lists, and NewspapersSearcher builds its results with it too.
 */
package repository;

import app.account.Resource;
import app.di4.AppContainer;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilters;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;
import java.util.Collections;
import java.util.List;

/** Searches catalog titles by text within a filter; the results go to one LiveData. */
public final class PublicationsSearcher {
    /**
     * Held so that the next search or reset can cancel it; it is null when no request is pending.
     */
    public pn.c_2<List<Newspaper>> pendingRequest;
    public NewspaperFilter filter = NewspaperFilters.create();
    private final androidx.lifecycle.h0_2<Resource<PublicationsSearchResult>> results;

    public PublicationsSearcher(androidx.lifecycle.h0_2<Resource<PublicationsSearchResult>> results) {
        this.results = results;
    }

    /** An empty text clears the results without a request. */
    public void search(String text, NewspaperFilter filter) {
        reset();
        this.filter = filter;
        // Empty text sends no request, and pendingRequest stays null because reset has already
        // run.
        if (text.isEmpty()) {
            clearResults();
            return;
        }
        NewspaperFilter query = filter.clone();
        query.text = text;
        query.searchEnabled = true;
        results.l(new Resource.Loading<>(null, 3));
        pendingRequest = new zm.i_2.W<>(AppContainer.getInstance().getEditionCache().getNewspapers(query).F(vn.a_2.c).toFlowable())
                .j(an.a_2.a()).l(list -> results.l(new Resource.Success<>(result(query, new Resource.Success<>(list, false)), false)),
                        e -> results.l(new Resource.Error<>(String.valueOf(e.getMessage()), true, null, 12)));
    }

    static PublicationsSearchResult result(NewspaperFilter filter, Resource<List<Newspaper>> newspapers) {
        return new PublicationsSearchResult(filter, newspapers, Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), null, null);
    }

    /** Cancels a running search. */
    public void reset() {
        // Cancelling before clearing the field means a reply that is still in flight for an old
        // query never reaches results.
        if (pendingRequest != null) pendingRequest.cancel();
        pendingRequest = null;
    }

    public void clearResults() {
        android.support.v4.media.c_2.f(results);
    }
}
