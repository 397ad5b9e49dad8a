package com.evsanor.pressreader.android.core.catalog.books.model;

import com.evsanor.pressreader.android.core.catalog.books.model.search.BookSearchAggregatesResponse;

/** Paging data of a books page: the total hit count and the facet aggregates. */
public final class PagedResultMetadata {
    public int total;
    public BookSearchAggregatesResponse aggregates;
}
