/*
 * The kind given at construction picks how accept reads target, argument and the value; any kind
 * other than 8 takes the page branch, and each cast fails with ClassCastException when a caller
 * pairs them differently.
 */
package results;

import app.account.Resource;
import app.books.BookPager;
import app.search.SearchViewModel2;
import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult;
import java.util.ArrayList;
import java.util.List;
import repository.SearchRepository;

/** Kind 8: an article page failed (the shown articles stay); kind 11: the first page of a tags search. */
public final class ResultConsumer implements cn.e_2<Object> {
    public final Object target;
    public final Object argument;
    public final int kind;

    public ResultConsumer(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 8) {
            SearchRepository repository = (SearchRepository) target;
            Resource<ArticlesSearchResult> loading = (Resource<ArticlesSearchResult>) argument;
            // String.valueOf turns a null message into the text "null", and a null loading
            // resource leaves the error without data.
            repository.articlesResults.l(new Resource.Error<>(String.valueOf(((Throwable) value).getMessage()), true,
                    loading == null ? null : loading.getData(), false));
        } else {
            BookPager pager = (BookPager) argument;
            List<Object> shown = new ArrayList<>();
            // The new list holds only this page; the flag is true when it reached pageSize, e.g.
            // 20 rows with pageSize 20.
            pager.appendPage(shown, (List<?>) value);
            ((SearchViewModel2) target).tags.setValue(new Resource.Success(shown, shown.size() >= pager.pageSize));
        }
    }
}
