/*
 * The facet part of a books search: the language and category aggregates to compute. Either one
 * may be null, and is then sent as null.
 */
package com.evsanor.pressreader.android.core.catalog.books.model.search;

public final class BookSearchAggregatesRequest {
    public final BookSearchAggregatesLanguage languages;
    public final BookSearchAggregatesCategory categories;

    public BookSearchAggregatesRequest(BookSearchAggregatesLanguage languages, BookSearchAggregatesCategory categories) {
        this.languages = languages;
        this.categories = categories;
    }
}
