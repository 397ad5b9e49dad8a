package app.issues;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import java.util.List;

/** Section issues: the same step as EmptyOrFetchMapper (the empty response offline, else the catalog query). */
public final class IssuesFetchMapper implements cn.h_2 {
    public final EmptyOrFetchMapper mapper;
    public final int kind;

    public IssuesFetchMapper(List emptyResponse, LatestIssuesRepository repository, NewspaperFilter filter, int kind) {
        this.mapper = new EmptyOrFetchMapper(emptyResponse, repository, filter);
        this.kind = kind;
    }

    @Override
    public Object apply(Object offline) {
        return mapper.apply(offline);
    }
}
