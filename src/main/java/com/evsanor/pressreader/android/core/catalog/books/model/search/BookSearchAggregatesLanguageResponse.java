package com.evsanor.pressreader.android.core.catalog.books.model.search;

/** One language facet and its hit count. */
public final class BookSearchAggregatesLanguageResponse {
    public BookSearchAggregatesLanguageDataResponse data;
    public int count;
}
