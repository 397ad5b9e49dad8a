package com.evsanor.pressreader.android.core.catalog.books.model.search;

/** A contributor (collection) filter: its id and name. */
public final class BookSearchContributorRequest {
    public final Integer id;
    public final String name;

    public BookSearchContributorRequest(Integer id, String name) {
        this.id = id;
        this.name = name;
    }
}
