package specialissues;

import app.library.Issue;

/** A list entry that holds an issue's place before the issue itself is known. */
public class PlaceholderIssue extends Issue {
}
