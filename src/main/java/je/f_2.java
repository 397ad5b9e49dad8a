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
 * Turns the newspapers found for filter into the search result. The filter lists (countries,
 * categories, languages, regions) carry over from the controller's previous result.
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
        Resource<PublicationsSearchResult> state = controller.results.getValue();
        PublicationsSearchResult previous = state != null ? state.getData() : null;
        Resource<List<Newspaper>> found = new Resource.Success<>(newspapers, false);
        if (previous == null) {
            return new PublicationsSearchResult(filter, found, Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), null, Collections.emptyList());
        }
        return new PublicationsSearchResult(filter, found, previous.getCountries(), previous.getCategories(), previous.getLanguages(), previous.getRegions(), previous.getCustomCategories());
    }
}
