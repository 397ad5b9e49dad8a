/*
 * Reacts to values handed to a SearchViewModel, with the kind given at construction choosing the
 * branch. Kind 0 takes a SearchRequest and, when it has a query, starts an article search from
 * offset 0 whose result goes to SearchSuccessConsumer or ResultConsumer; otherwise it resets the
 * search state. Every other kind takes a Throwable and posts an error to listLiveData.
 */
package app.issues;

import androidx.lifecycle.h0_2;

import app.account.Resource;
import app.articles.SearchSuccessConsumer;
import app.feed.IssueSummary;
import app.auth.ResultConsumer;
import app.search.SearchRequest;

import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult;

import java.util.List;

public final class SearchResultConsumer implements cn.e_2 {
    public final int kind;
    public final SearchViewModel owner;

    public SearchResultConsumer(SearchViewModel searchViewModel, int i) {
        this.kind = i;
        this.owner = searchViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        SearchViewModel searchViewModel = this.owner;
        switch (i) {
            case 0:
                SearchRequest searchRequest = (SearchRequest) obj;
                if (searchRequest != null) {
                    String query = searchRequest.params.getQuery();
                    // A null request, or a null or empty query, skips the search and falls through
                    // to the reset below.
                    if (!(query == null || query.length() == 0)) {
                        searchViewModel.catalogDisposables.d();
                        // Offset is reset to 0 and the same 0 is passed as the continuation
                        // position, so a new query always restarts from the first result.
                        searchViewModel.offset = 0;
                        Resource<ArticlesSearchResult> current = searchViewModel.searchLiveData.d();
                        // If searchLiveData holds no value yet, copy stays null, nothing is
                        // posted, and both consumers receive null.
                        Resource.Loading copy = current != null ? Resource.toLoading(current, null, true, 1, null) : null;
                        if (copy != null) {
                            searchViewModel.searchLiveData.l(copy);
                        }
                        bn.a_2 compositeDisposable = searchViewModel.catalogDisposables;
                        zm.u_2 observable = searchViewModel.searchArticles(searchRequest.params, searchRequest.limit, 0, searchViewModel.sortOrder);
                        SearchSuccessConsumer onSuccess = new SearchSuccessConsumer(searchViewModel, copy, searchRequest, 3);
                        ResultConsumer onError = new ResultConsumer(searchViewModel, copy, 10);
                        gn.g_2 observer = new gn.g_2<>(onSuccess, onError);
                        observable.c(observer);
                        compositeDisposable.b(observer);
                        return;
                    }
                }
                // This is the same call the constructor makes on searchLiveData.
                searchViewModel.catalogDisposables.d();
                android.support.v4.media.c_2.f(searchViewModel.searchLiveData);
                return;
            default:
                Throwable th = (Throwable) obj;
                h0_2<Resource<List<IssueSummary.Item>>> liveData = searchViewModel.listLiveData;
                String message = th.getMessage();
                if (message == null) {
                    message = "";
                }
                liveData.l(new Resource.Error<>(message, false, null, 12));
                return;
        }
    }
}
