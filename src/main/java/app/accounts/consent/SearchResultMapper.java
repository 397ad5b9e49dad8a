package app.accounts.consent;

import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;

import java.util.Collections;
import java.util.List;

import app.account.Resource;
import app.issues.PublicationsSearchModel;

/** The titles a publications search found, as the search's result for its filter (more may follow when a full page came). */
public final class SearchResultMapper implements cn.h_2<List<Newspaper>, PublicationsSearchResult> {
    public final NewspaperFilter filter;
    public final PublicationsSearchModel model;

    public SearchResultMapper(NewspaperFilter filter, PublicationsSearchModel model, int kind) {
        this.filter = filter;
        this.model = model;
    }

    @Override
    public PublicationsSearchResult apply(List<Newspaper> titles) {
        return new PublicationsSearchResult(filter, new Resource.Success<>(titles, titles.size() >= model.pageSize),
                Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), null, null);
    }
}
