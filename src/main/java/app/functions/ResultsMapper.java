/*
 * Turns a fetched page of newspapers into a search result resource. The page is appended to the
 * titles already shown, and the filter and facets of the current result are kept so the search
 * screen keeps its choices.
 */
package app.functions;

import app.account.Resource;
import app.search.PublicationsSearchState;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;
import java.util.ArrayList;
import java.util.List;

/** Kind 3: a further page of titles joins the shown ones; a full page means more may follow. */
public final class ResultsMapper implements io.reactivex.rxjava3.functions.Function<List<Newspaper>, Resource<PublicationsSearchResult>> {
    public final List<Newspaper> shown;
    public final PublicationsSearchState state;
    public final int kind;

    public ResultsMapper(List<Newspaper> shown, PublicationsSearchState state, int kind) {
        this.shown = shown;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Resource<PublicationsSearchResult> apply(List<Newspaper> page) {
        // A fresh list, so the shown list itself is left unchanged.
        List<Newspaper> all = new ArrayList<>(shown);
        all.addAll(page);
        // Example: with a pageSize of 20, a page of 20 sets hasMore and a page of 7 clears it; an
        // empty page appends nothing and also ends paging.
        boolean hasMore = page.size() >= state.searchService.paging.pageSize;
        Resource<PublicationsSearchResult> current = state.results.getValue();
        PublicationsSearchResult old = current != null ? current.getData() : null;
        // With no current result, the filter comes from the state's query and every facet list
        // starts empty; otherwise the old filter, countries, categories, languages, regions and
        // custom categories carry over.
        PublicationsSearchResult result = old == null
                ? new PublicationsSearchResult(state.getQuery(), new Resource.Success<>(all, hasMore), List.of(), List.of(), List.of(), null, List.of())
                : new PublicationsSearchResult(old.getFilter(), new Resource.Success<>(all, hasMore), old.getCountries(), old.getCategories(),
                        old.getLanguages(), old.getRegions(), old.getCustomCategories());
        return new Resource.Success<>(result, hasMore);
    }
}
