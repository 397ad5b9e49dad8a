/*
 * Which fields are read depends on kind: kind 2 uses all four, with target as the previous
 * Resource; kind 11 uses target and callback; any other kind uses only target.
 */
package errors;

import app.account.Resource;
import app.issues.NewspaperCatalog;
import app.search.SearchViewModel2;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import kotlin.jvm.functions.Function1;

/** Kind 2: a catalog filter load failed (its state becomes an error, the load's callback hears it); kind 5: a books search failed;
 * kind 11: the recommended searches failed (the repository keeps the error, the callback hears it). */
public final class ErrorConsumer implements cn.e_2<Throwable> {
    public final Object target;
    public final Object catalog;
    public final Object filter;
    public final Object callback;
    public final int kind;

    /**
     * Leaves catalog, filter and callback null, so it only suits the books branch.
     */
    public ErrorConsumer(Object target, int kind) {
        this(target, null, null, null, kind);
    }

    public ErrorConsumer(Object target, Object callback, int kind) {
        this(target, null, null, callback, kind);
    }

    public ErrorConsumer(Object target, Object catalog, Object filter, Object callback, int kind) {
        this.target = target;
        this.catalog = catalog;
        this.filter = filter;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        // String.valueOf turns a null message into the text "null", so every error carries text.
        String message = String.valueOf(error.getMessage());
        if (kind == 2) {
            // The failed entry is stored and the filter leaves loadingFilters before the callback
            // runs, so the callback sees the stored failure.
            Resource failed = Resource.failure((Resource) target, message, true, null, false, 12, null);
            ((NewspaperCatalog) catalog).resourcesByFilter.put((NewspaperFilter) filter, failed);
            ((NewspaperCatalog) catalog).loadingFilters.remove((NewspaperFilter) filter);
            ((Function1) callback).invoke(failed);
        } else if (kind == 11) {
            ((repository.SearchRepository) target).recommendedSearches = new Resource.Error<>(message, true);
            ((kotlin.jvm.functions.Function1) callback).invoke(((repository.SearchRepository) target).recommendedSearches);
        } else {
            ((SearchViewModel2) target).books.setValue(new Resource.Error<>(message, true, null, 12));
        }
    }
}
