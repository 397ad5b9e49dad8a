package app.issues;

import app.config.AppConfiguration;

/** The issue navigator of KYM editions. */
public final class KymIssueNavigator extends IssueNavigator {
    public KymIssueNavigator(AppConfiguration configuration, IssueManager issueManager) {
        super(configuration, issueManager);
    }
}
