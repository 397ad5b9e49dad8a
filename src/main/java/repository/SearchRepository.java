package repository;

import app.account.Resource;
import article.feed.ArticleParser;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;
import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.List;
import params.ArticleSearchParams;
import params.Option;
import sections.Section;
import service.SearchService;

/**
 * The search screen's data: catalog and downloaded publication searches, paged article searches
 * (debounced), query options and this run's query history, each as a LiveData of Resource.
 */
public final class SearchRepository {
    private static final int HISTORY_SIZE = 20;
    public String query = "";
    public final String scope = "All";
    public final int publicationsPageSize = 20;
    public final long debounceMillis = 300L;
    public final bn.a_2 disposables = new bn.a_2();
    public final bn.a_2 articleDisposables = new bn.a_2();
    public Resource<ArticlesSearchResult> resultsState = new Resource.Empty<>();
    public Resource<List<Option>> optionsState = new Resource.Empty<>();
    /** The article search that sends v2/search; its results are the screen's. */
    public final app.issues.SearchViewModel articleSearch;
    public final androidx.lifecycle.h0_2<Resource<ArticlesSearchResult>> articlesResults;
    public final androidx.lifecycle.h0_2<Resource<List<SearchService.HistoryEntry>>> historyResults = new androidx.lifecycle.h0_2<>();
    public final androidx.lifecycle.h0_2<Resource<PublicationsSearchResult>> downloadedResults = new androidx.lifecycle.h0_2<>();
    public final androidx.lifecycle.h0_2<Resource<PublicationsSearchResult>> publicationsResults = new androidx.lifecycle.h0_2<>();
    public final PublicationsSearcher publicationsSearcher = new PublicationsSearcher(publicationsResults);
    public final NewspapersSearcher newspapersSearcher = new NewspapersSearcher(downloadedResults);
    public ArticleSearchParams searchArticleParams;
    public final un.b_2<ArticleSearchParams> articleParamsUpdates = new un.b_2<>();
    public int articleOffset;
    public String articleOptions = "Relevance";
    /** A message about the search for the screen to show once; its observer clears it. */
    public final androidx.lifecycle.h0_2<String> statusMessage = new androidx.lifecycle.h0_2<>();

    public androidx.lifecycle.LiveData<Resource<PublicationsSearchResult>> getPublicationsState() { return publicationsResults; }
    public String getQueryText() { return query; }

    public SearchRepository(app.issues.SearchViewModel articleSearch) {
        this.articleSearch = articleSearch;
        articlesResults = articleSearch.searchLiveData;
        disposables.b(articleParamsUpdates.k(this::searchFirstPage));
    }

    /** Hands the query to the article search, which debounces it and asks for its first page of params.limit; an empty query clears the results. */
    void searchFirstPage(ArticleSearchParams params) {
        articleOffset = 0;
        String text = params.section.query;
        if (!text.isEmpty()) addHistory(text);
        articleSearch.querySubject.q(new app.search.SearchRequest(new app.query.SearchParams(text, new java.util.HashMap<>()), params.limit));
    }

    /** One page of articles for section's query from offset, in sortOrder ("Relevance" or "Date"). */
    public zm.u_2<List<Object>> searchArticles(Section section, int limit, int offset, String sortOrder) {
        ApiRequest request = new ApiRequest(android.support.v4.media.b_2.e(), "v2/search");
        request.addParameter("Query", section.query);
        request.addParameter("DocumentsType", "1");
        request.addParameter("SortOrder", sortOrder);
        request.addParameter("ContinuationToken", String.valueOf(offset));
        request.addParameter("Limit", String.valueOf(limit));
        return request.build().<List<Object>>t(json -> {
            List<Object> articles = new ArrayList<>();
            JsonElement items = json.getAsJsonObject().get("Items");
            if (items != null && items.isJsonArray()) {
                for (JsonElement item : items.getAsJsonArray()) articles.add(ArticleParser.parseArticle(item.getAsJsonObject()));
            }
            return articles;
        }).F(vn.a_2.c).u(an.a_2.a());
    }

    /** Puts text first in the history, once, keeping the latest HISTORY_SIZE queries. */
    void addHistory(String text) {
        Resource<List<SearchService.HistoryEntry>> current = historyResults.getValue();
        List<SearchService.HistoryEntry> entries = new ArrayList<>();
        entries.add(new SearchService.HistoryEntry(text));
        if (current != null && current.getData() != null) {
            for (SearchService.HistoryEntry entry : current.getData()) {
                if (!entry.value.equals(text) && entries.size() < HISTORY_SIZE) entries.add(entry);
            }
        }
        historyResults.l(new Resource.Success<>(entries, false));
    }

    /** Queries the service suggests for typed text; empty text clears them. */
    public final androidx.lifecycle.h0_2<Resource<List<Option>>> searchSuggestions = new androidx.lifecycle.h0_2<>();
    /** The fixed searches offered before any query; Empty until first asked for. */
    public Resource<List<items.SearchItem>> recommendedSearches = new Resource.Empty<>();
    private io.reactivex.rxjava3.disposables.Disposable suggestionsRequest;

    public void loadSuggestions(String text, int limit) {
        if (suggestionsRequest != null) suggestionsRequest.dispose();
        if (text.isEmpty()) {
            searchSuggestions.l(new Resource.Empty<>());
            return;
        }
        searchSuggestions.l(new Resource.Loading<>(null, 3));
        suggestionsRequest = SearchService.fetchOptions(text, scope, limit).u(an.a_2.a())
                .D(list -> searchSuggestions.l(new Resource.Success<>(list, false)), e -> searchSuggestions.l(new Resource.Error<>(String.valueOf(e.getMessage()), true)));
        disposables.b(suggestionsRequest);
    }
}
