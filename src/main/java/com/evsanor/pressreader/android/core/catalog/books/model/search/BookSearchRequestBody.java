/*
 * An immutable books search body that is serialized field by field. Query, tags, categories,
 * authors and contributors narrow the results, limit sets the page size, sections chooses the
 * lists, and aggregates asks for facet counts. Later pages are requested with the continuation
 * body, which sends the previous page's token.
 */
package com.evsanor.pressreader.android.core.catalog.books.model.search;

import catalog.SectionType;

import java.util.List;

/** Body of a books search; null filters are sent as JSON null (no restriction). */
public final class BookSearchRequestBody {
    public final String query;
    public final List<String> tags;
    public final List<Integer> categories;
    public final List<Integer> authors;
    public final List<BookSearchContributorRequest> contributors;
    public final int limit;
    /**
     * The wildcard lets a list of any SectionType subtype be passed without copying it.
     */
    public final List<? extends SectionType> sections;
    public final BookSearchAggregatesRequest aggregates;

    public BookSearchRequestBody(String query, List<String> tags, List<Integer> categories, List<Integer> authors,
            List<BookSearchContributorRequest> contributors, int limit, List<? extends SectionType> sections,
            BookSearchAggregatesRequest aggregates) {
        this.query = query;
        this.tags = tags;
        this.categories = categories;
        this.authors = authors;
        this.contributors = contributors;
        this.limit = limit;
        this.sections = sections;
        this.aggregates = aggregates;
    }
}
