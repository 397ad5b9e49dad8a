package issues;

import app.library.Issue;

/** A library issue read from the old XML issue data, with the label it carried. */
public class LegacyIssueData extends Issue {
    public String label;
}
