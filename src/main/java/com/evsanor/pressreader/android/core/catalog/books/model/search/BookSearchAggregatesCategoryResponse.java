package com.evsanor.pressreader.android.core.catalog.books.model.search;

/** One category facet and its hit count. */
public final class BookSearchAggregatesCategoryResponse {
    public BookSearchAggregatesCategoryDataResponse data;
    public Integer count;
}
