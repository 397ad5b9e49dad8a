/*
 * The id, code and name of one category facet, filled from JSON.
 */
package com.evsanor.pressreader.android.core.catalog.books.model.search;

public final class BookSearchAggregatesCategoryDataResponse {
    public Integer id;
    public String code;
    public String name;
}
