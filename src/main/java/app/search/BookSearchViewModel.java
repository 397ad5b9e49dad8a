package app.search;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.y0_2;

import app.account.Resource;

/** Book search results page by page; pendingQuery is the next page's token, null after the last page. */
public final class BookSearchViewModel extends y0_2 {
    public final h0_2<Resource> booksSearchResults = new h0_2<>();
    public String pendingQuery;
}
