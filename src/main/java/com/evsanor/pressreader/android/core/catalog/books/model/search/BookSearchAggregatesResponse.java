package com.evsanor.pressreader.android.core.catalog.books.model.search;

import java.util.List;

/** Facet aggregates of a books search response. */
public final class BookSearchAggregatesResponse {
    public List<BookSearchAggregatesLanguageResponse> languages;
    public List<BookSearchAggregatesCategoryResponse> categories;
}
