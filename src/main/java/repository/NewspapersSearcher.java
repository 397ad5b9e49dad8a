/*
 * Runs one search at a time over the edition cache: each search cancels the previous one, posts
 * Loading, then posts either Success with the matched titles wrapped as a publication search
 * result or Error with the exception's message.
 */
package repository;

import app.account.Resource;
import app.di4.AppContainer;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilters;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;
import io.reactivex.rxjava3.disposables.Disposable;

/** Searches the titles of one filter (the downloaded ones) by text. */
public final class NewspapersSearcher {
    public NewspaperFilter filter = NewspaperFilters.create();
    private final androidx.lifecycle.h0_2<Resource<PublicationsSearchResult>> results;
    private Disposable request;

    public NewspapersSearcher(androidx.lifecycle.h0_2<Resource<PublicationsSearchResult>> results) {
        this.results = results;
    }

    public void search(String text) {
        clear();
        NewspaperFilter query = filter.clone();
        query.text = text;
        // An empty text still sends a request, with searching switched off, whereas
        // PublicationsSearcher returns early on empty text.
        query.searchEnabled = !text.isEmpty();
        results.l(new Resource.Loading<>(null, 3));
        request = AppContainer.getInstance().getEditionCache().getNewspapers(query).F(vn.a_2.c).u(an.a_2.a())
                .D(list -> results.l(new Resource.Success<>(PublicationsSearcher.result(query, new Resource.Success<>(list, false)), false)),
                        e -> results.l(new Resource.Error<>(String.valueOf(e.getMessage()), true, null, 12)));
    }

    /** Cancels a running search and forgets its results. */
    public void clear() {
        // Disposing the earlier request drops its pending reply, so a stale result cannot
        // overwrite the new search's Loading state.
        if (request != null) request.dispose();
        android.support.v4.media.c_2.f(results);
    }
}
