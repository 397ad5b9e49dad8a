package issues;

import api.IssuesApi;

/** Asks the server about issues (whether one can be read, what it sells) through api. */
public final class IssueRepository {
    public final IssuesApi api;

    public IssueRepository(IssuesApi api) {
        this.api = api;
    }
}
