package com.evsanor.pressreader.android.core.catalog.books.model;

import java.util.Collections;
import java.util.List;

/** One page of books; nextPage is the continuation token, null on the last page. */
public final class BookPagedResult {
    public List<Book> items;
    public PagedResultMetadata metadata;
    public String nextPage;

    public List<Book> getBooks() {
        return items != null ? items : Collections.emptyList();
    }
}
