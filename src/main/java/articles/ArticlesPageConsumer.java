/*
 * Each page is checked against the loading state its request started from. If the repository still
 * holds that state, the items shown so far plus the page go into a new list, the next offset is
 * stored, and a Success wrapping an ArticlesSearchResult (query, all items, start index of the new
 * ones) is published. kind is not used here.
 */
package articles;

import app.account.Resource;
import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import repository.SearchRepository;

/** A page of found articles: appended to the items shown before, unless a newer search replaced the state. */
public final class ArticlesPageConsumer implements cn.e_2<List<Object>> {
    public final SearchRepository repository;
    public final Resource<ArticlesSearchResult> loading;
    public final Collection<?> items;
    public final int kind;

    public ArticlesPageConsumer(SearchRepository repository, Resource<ArticlesSearchResult> loading, Collection<?> items, int kind) {
        this.repository = repository;
        this.loading = loading;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public void accept(List<Object> page) {
        // This compares identity: if another search replaced the state, this stale page is
        // dropped. A null loading skips the check.
        if (loading != null && repository.articlesResults.getValue() != loading) return;
        List<Object> all = new ArrayList<>(items);
        all.addAll(page);
        // For example, 20 earlier items plus a page of 10 give an offset of 30 for the next
        // request.
        repository.articleOffset = all.size();
        ArticlesSearchResult result = new ArticlesSearchResult(repository.searchArticleParams.section.query, all, items.size());
        // A full page means more may follow: with limit 20, a page of 20 gives true and a page of
        // 7 gives false.
        repository.resultsState = new Resource.Success<>(result, page.size() >= repository.searchArticleParams.limit);
        repository.articlesResults.l(repository.resultsState);
    }
}
