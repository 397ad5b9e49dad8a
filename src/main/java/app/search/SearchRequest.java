package app.search;

import app.query.SearchParams;

/** One article search asked for: its parameters and page size. */
public final class SearchRequest {
    public final SearchParams params;
    public final int limit;

    public SearchRequest(SearchParams params, int limit) {
        this.params = params;
        this.limit = limit;
    }
}
