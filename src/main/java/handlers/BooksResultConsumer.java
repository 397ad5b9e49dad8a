/*
 * Puts one page of book search results on the search view model. It records the query and the
 * next-page cursor, then publishes the books as a success.
 */
package handlers;

import app.account.Resource;
import app.search.SearchViewModel2;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;

/** Books found for a query: shown, with the cursor of the next page. */
public final class BooksResultConsumer implements cn.e_2<BookPagedResult> {
    public final SearchViewModel2 viewModel;
    public final String query;
    public final int kind;

    public BooksResultConsumer(SearchViewModel2 viewModel, String query, int kind) {
        this.viewModel = viewModel;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public void accept(BookPagedResult result) {
        viewModel.booksQuery = query;
        // A null nextPage marks the last page, so the flag published next tells the list whether
        // more pages follow.
        viewModel.booksCursor = result.nextPage;
        viewModel.books.setValue(new Resource.Success<>(result.getBooks(), result.nextPage != null));
    }
}
