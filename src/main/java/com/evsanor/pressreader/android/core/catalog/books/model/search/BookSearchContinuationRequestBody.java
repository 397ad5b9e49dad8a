package com.evsanor.pressreader.android.core.catalog.books.model.search;

/** Body of a books search continuation: the token of the previous page and the page size. */
public final class BookSearchContinuationRequestBody {
    public final String continuationToken;
    public final int limit;

    public BookSearchContinuationRequestBody(String continuationToken, int limit) {
        this.continuationToken = continuationToken;
        this.limit = limit;
    }
}
