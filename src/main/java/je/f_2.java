/*
 * An RxJava mapping function from the newspapers found for a filter to a PublicationsSearchResult.
 * The list is wrapped as a Success resource, and the three lists after it are empty and the last
 * two values null. The controller and kind given to the constructor are stored but not read by
 * apply.
 */
package je;

import app.account.Resource;
import app.issues.PublicationsSearchController;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;
import io.reactivex.rxjava3.functions.Function;

import java.util.Collections;
import java.util.List;

/**
 * Turns the newspapers found for filter into the search result; a text search brings no filter
 * lists (countries, categories, languages).
 */
public final class f_2 implements Function<List<Newspaper>, PublicationsSearchResult> {
    public final PublicationsSearchController controller;
    public final NewspaperFilter filter;
    public final int kind;

    public f_2(PublicationsSearchController controller, NewspaperFilter filter, int kind) {
        this.controller = controller;
        this.filter = filter;
        this.kind = kind;
    }

    @Override
    public PublicationsSearchResult apply(List<Newspaper> newspapers) {
        // The list is passed on as it is, so an empty list becomes a successful result with no
        // publications.
        return new PublicationsSearchResult(filter, new Resource.Success<>(newspapers, false), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), null, null);
    }
}
