package issues;

import app.library.Issue;

/** What the device holds on an issue; a stub (stub=true) stands for an issue it holds nothing on. */
public class IssueData extends Issue {
    public String issueId;
    public boolean stub;
    public boolean restricted;

    public long getMid() {
        return id;
    }
}
