/*
 * Drives article search: requests pushed into querySubject and text pushed into suggestionSubject
 * each go through a chain built in the constructor before reaching SearchResultConsumer kind 0 and
 * SuggestConsumer kind 4. searchArticles builds one page of results, either through the v2
 * ApiRequest or through d0.v. appendItems lays results into rows of spanCount items, parking those
 * that would leave a partial row in overflowItems. Results and states are published through
 * listLiveData, searchLiveData and publicationsLiveData, while the disposables groups hold running
 * subscriptions.
 */
package app.issues;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.h0_2;

import app.account.Resource;
import app.catalog.RegionProvider;
import app.article.Tag;
import app.feed.IssueSummary;
import app.feed.SortOrder;
import app.list.ListItem;
import app.mapping.ResultMapper;
import app.observer.ObserverDispatcher;
import app.query.SearchParams;
import app.callbacks2.CallbackRouter;
import app.search.Author;
import app.search.SearchRequest;
import app.suggest.SuggestConsumer;

import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mo.d0;

public final class SearchViewModel {
    public ArrayList pendingResults;
    /**
     * Position of the next page; SearchResultConsumer sets it to 0 for each new query.
     */
    public int offset;
    /**
     * Recorded only on the v2 path of searchArticles.
     */
    public query.SearchQuery lastQuery;
    public SearchRequest currentRequest;
    /**
     * Items left over by the last appendItems call; cleared at the start of every call.
     */
    public final ArrayList overflowItems;
    public final un.b_2<SearchRequest> querySubject;
    public final un.b_2<String> queryRelay;
    public final un.b_2<String> suggestionSubject;
    public pn.c_2 searchSubscription;
    public pn.c_2 suggestSubscription;
    public final bn.a_2 searchDisposables;
    public final bn.a_2 catalogDisposables;
    public final bn.a_2 pageDisposables;
    public Resource<List<Tag>> tagsState;
    public Resource<List<Author>> authorsState;
    public h0_2<Resource<List<IssueSummary.Item>>> listLiveData;
    public final h0_2<Resource<ArticlesSearchResult>> searchLiveData;
    public f0_2<Resource<PublicationsSearchResult>> publicationsLiveData;
    public h0_2 stateLiveData;
    public final boolean useV2Api;
    public final long debounceMillis;
    public final SearchConfig config;
    public final FilterState filterState;
    public final int firstPage;
    public final int pageSize;
    public final int spanCount;
    public SortOrder sortOrder;
    public String queryText;

    /**
     * Appends list2 to list but keeps list at a whole number of rows of spanCount items, moving
     * the rest into overflowItems. Example with spanCount 6: a list of 10 and a list2 of 9 give
     * size2 = (19 / 6) * 6 = 18, so list2's first 8 items are added and the 9th goes to
     * overflowItems.
     */
    public final void appendItems(List<ListItem> list, List<? extends ListItem> list2) {
        int i = 0;
        this.overflowItems.clear();
        if (!list2.isEmpty()) {
            int size = list.size();
            int i2 = this.spanCount;
            int size2 = ((list2.size() + size) / i2) * i2;
            // Everything is added when rounding would not grow list (10 + 1 rounds down to 6) or
            // when the total is already a multiple of spanCount (12 + 6 = 18), so a short tail is
            // appended whole rather than dropped.
            if (size2 <= size || size2 == list2.size() + size) {
                list.addAll(list2);
            } else {
                for (Object obj : list2) {
                    int i3 = i + 1;
                    if (i >= 0) {
                        ListItem listItem = (ListItem) obj;
                        // Index i counts list2 positions, so i + size is where the item would land
                        // in list.
                        if (i + size < size2) {
                            list.add(listItem);
                        } else {
                            this.overflowItems.add(listItem);
                        }
                        i = i3;
                    } else {
                        d0.Q();
                        throw null;
                    }
                }
            }
        }
    }

    /**
     * Here i is the limit, i2 the continuation position and sortOrder the ordering; useV2Api picks
     * between the v2 ApiRequest and d0.v, and each response goes through its own mapper,
     * CallbackRouter kind 8 or ResultMapper kind 6.
     */
    public final zm.u_2<List<ListItem>> searchArticles(SearchParams searchParams, int i, int i2, SortOrder sortOrder) {
        zm.u_2 flatMap;
        if (this.useV2Api) {
            ApiRequest apiRequest = new ApiRequest(android.support.v4.media.b_2.e(), "v2/search");
            apiRequest.addParameter("Query", searchParams.getQuery());
            apiRequest.addParameter("DocumentsType", "1");
            apiRequest.addParameter("ArticleSearchFields", "All");
            apiRequest.addParameter("AdditionalFields", "All");
            apiRequest.addParameter("ShortTextLength", String.valueOf(200));
            // Optional filters are sent only when non-empty, so unset filters add no parameter.
            if (searchParams.getDataParameter("author").length() > 0) {
                apiRequest.addParameter("Author", searchParams.getDataParameter("author"));
            }
            String languages = searchParams.getDataParameter("languages");
            if (languages.length() > 0 && !mo.i_2.a(languages, "null")) {
                apiRequest.addParameter("Languages", languages);
            }
            if (searchParams.getDataParameter("countries").length() > 0) {
                apiRequest.addParameter("Countries", searchParams.getDataParameter("countries"));
            }
            // With neither start nor stop set, a named period is sent, falling back to AllTime; if
            // either is set, both StartDate and EndDate go out, the other possibly empty.
            if (searchParams.getDataParameter("start").length() == 0 && searchParams.getDataParameter("stop").length() == 0) {
                apiRequest.addParameter("Period", searchParams.getDataParameterOrDefault("date", "AllTime"));
            } else {
                apiRequest.addParameter("StartDate", searchParams.getDataParameter("start"));
                apiRequest.addParameter("EndDate", searchParams.getDataParameter("stop"));
            }
            if (searchParams.getDataParameter("hideSimilar").length() > 0) {
                apiRequest.addParameter("HideSame", searchParams.getDataParameter("hideSimilar"));
            }
            // Any order other than Relevance is sent as Date.
            apiRequest.addParameter("SortOrder", sortOrder == SortOrder.Relevance ? "Relevance" : "Date");
            apiRequest.addParameter("ContinuationToken", String.valueOf(i2));
            apiRequest.addParameter("Limit", String.valueOf(i));
            zm.u_2 response = apiRequest.build().y();
            this.lastQuery = new query.SearchQuery(searchParams.getQuery());
            flatMap = new mn.q<>(response, new CallbackRouter(this, 8));
        } else {
            zm.u_2 response = d0.v(searchParams, i, i2, sortOrder).y();
            flatMap = new mn.q<>(response, new ResultMapper(this, 6));
        }
        return flatMap.F(vn.a_2.c).u(an.a_2.a());
    }

    /**
     * Defaults to the non-v2 search path.
     */
    public SearchViewModel() {
        this(false);
    }

    public SearchViewModel(boolean z) {
        this.useV2Api = z;
        this.debounceMillis = 300L;
        this.searchDisposables = new bn.a_2();
        this.catalogDisposables = new bn.a_2();
        this.pageDisposables = new bn.a_2();
        this.queryRelay = new un.b_2<>();
        this.config = new SearchConfig();
        this.filterState = new FilterState(false, false, 31);
        this.pageSize = 18;
        this.querySubject = new un.b_2<>();
        this.suggestionSubject = new un.b_2<>();
        this.tagsState = new Resource.Empty<>();
        this.authorsState = new Resource.Empty<>();
        this.firstPage = 1;
        this.listLiveData = new h0_2<>();
        this.searchLiveData = new h0_2<>();
        this.publicationsLiveData = new f0_2<>();
        this.overflowItems = new ArrayList<>();
        // pageSize 18 is exactly three rows of this span.
        this.spanCount = 6;
        this.sortOrder = SortOrder.Relevance;
        this.queryText = "";
        this.config.region = RegionProvider.getDefault();
        android.support.v4.media.c_2.f(this.searchLiveData);
        this.stateLiveData = this.config.stateLiveData;
        this.publicationsLiveData.n(this.filterState.filterLiveData, new ObserverDispatcher(this, 9));
        zm.i_2 queries = new in.x_2<>(this.querySubject);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        zm.i_2 debouncedQueries = queries.f(300L);
        zm.t_2 scheduler = vn.a_2.b;
        // The query chain is subscribed last, after catalogDisposables, searchLiveData, offset and
        // sortOrder, which SearchResultConsumer reads, are in place.
        this.searchSubscription = (pn.c_2) debouncedQueries.p(scheduler).j(an.a_2.a()).k(new SearchResultConsumer(this, 0));
        this.suggestSubscription = (pn.c_2) new in.x_2<>(this.suggestionSubject).f(300L).p(scheduler).j(an.a_2.a()).k(new SuggestConsumer(this, 4));
    }
}
