package ud;

import app.library.Issue;

/** Finds the device's issues by id (the library, library.Library). */
public interface IssueRepository {
    Issue findIssue(String issueId);
}
