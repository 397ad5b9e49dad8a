package com.evsanor.pressreader.android.core.catalog.books.model.search;

import java.util.List;

/** Request for the category facet; ids restricts it to the requested categories. */
public final class BookSearchAggregatesCategory {
    public final Integer limit;
    public final String order;
    public final boolean count;
    public final List<Integer> ids;

    public BookSearchAggregatesCategory(Integer limit, String order, boolean count, List<Integer> ids) {
        this.limit = limit;
        this.order = order;
        this.count = count;
        this.ids = ids;
    }
}
