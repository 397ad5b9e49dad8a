package p4;

import app.library.Issue;

/** A reading flow over one issue. */
public final class IssueFlowSource {
    public final Issue issue;

    public IssueFlowSource(Issue issue) {
        this.issue = issue;
    }
}
