/*
 * The code and name of one language facet, filled from JSON.
 */
package com.evsanor.pressreader.android.core.catalog.books.model.search;

public final class BookSearchAggregatesLanguageDataResponse {
    public String code;
    public String name;
}
