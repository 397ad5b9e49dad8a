package com.evsanor.pressreader.android.core.catalog.books.model.search;

/** Request for the language facet: how many, in which order, whether counts are wanted. */
public final class BookSearchAggregatesLanguage {
    public final Integer limit;
    public final String order;
    public final boolean count;

    public BookSearchAggregatesLanguage(Integer limit, String order, boolean count) {
        this.limit = limit;
        this.order = order;
        this.count = count;
    }
}
