package com.evsanor.pressreader.android.publications.model;

import java.util.List;

/** Articles found for a query so far; items from startOffset on came with the last page. */
public final class ArticlesSearchResult {
    private final String query;
    private final List<Object> items;
    private final int startOffset;

    public ArticlesSearchResult(String query, List<Object> items, int startOffset) {
        this.query = query;
        this.items = items;
        this.startOffset = startOffset;
    }

    public String getQuery() {
        return query;
    }

    public List<Object> getItems() {
        return items;
    }

    public int getStartOffset() {
        return startOffset;
    }
}
