/*
 * Merges a newly loaded page of tag results into a copy of the tags already shown, then posts the
 * result to the view model's tags as a success.
 */
package paging;

import app.account.Resource;
import app.books.BookPager;
import app.search.SearchViewModel2;
import java.util.ArrayList;
import java.util.List;

/** A further page of a tags search, appended to the tags shown before. */
public final class TagsPageConsumer implements cn.e_2<List<Object>> {
    public final List<Object> shown;
    public final BookPager pager;
    public final SearchViewModel2 viewModel;
    public final int kind;

    public TagsPageConsumer(List<Object> shown, BookPager pager, SearchViewModel2 viewModel, int kind) {
        this.shown = shown;
        this.pager = pager;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(List<Object> page) {
        // Copying leaves the shown list itself unchanged; a null shown list starts the merge from
        // an empty list.
        List<Object> merged = shown == null ? new ArrayList<>() : new ArrayList<>(shown);
        pager.appendPage(merged, page);
        // The flag is true when the page filled pageSize; for example, with a pageSize of 20, a
        // page of 20 items gives true and a page of 12 gives false.
        viewModel.tags.setValue(new Resource.Success(merged, page.size() >= pager.pageSize));
    }
}
