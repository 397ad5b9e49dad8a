/*
 * Shows the first page of an article search, but only if the search state still holds the loading
 * resource this consumer was made with. It then records the request as current and publishes a
 * Success built from the request's query and a copy of the items.
 */
package app.articles;

import app.account.Resource;
import app.issues.SearchViewModel;
import app.search.SearchRequest;
import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult;
import java.util.ArrayList;
import java.util.List;

/** The first page of an article search: shown as the result for the request's query, unless a newer search replaced the state. */
public final class SearchSuccessConsumer implements cn.e_2<List<?>> {
    public final SearchViewModel viewModel;
    public final Resource<ArticlesSearchResult> loading;
    public final SearchRequest request;
    public final int kind;

    public SearchSuccessConsumer(SearchViewModel viewModel, Resource<ArticlesSearchResult> loading, SearchRequest request, int kind) {
        this.viewModel = viewModel;
        this.loading = loading;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void accept(List<?> items) {
        // The value from searchLiveData.d() is compared by reference with loading, so a newer
        // search's state is never overwritten; when loading is null the check is skipped.
        if (loading != null && viewModel.searchLiveData.d() != loading) return;
        viewModel.currentRequest = request;
        ArticlesSearchResult result = new ArticlesSearchResult(request.params.getQuery(), new ArrayList<>(items), 0);
        // The flag is true when the page came back full, for example limit 20 with 20 items gives
        // true, 15 items gives false.
        viewModel.searchLiveData.l(new Resource.Success<>(result, items.size() >= request.limit));
    }
}
