package com.evsanor.pressreader.android.core.catalog.books.model.search;

/** Request for the category facet; categoryId narrows it to the first requested category. */
public final class BookSearchAggregatesCategory {
    public final Integer limit;
    public final String order;
    public final boolean count;
    public final Integer categoryId;

    public BookSearchAggregatesCategory(Integer limit, String order, boolean count, Integer categoryId) {
        this.limit = limit;
        this.order = order;
        this.count = count;
        this.categoryId = categoryId;
    }
}
