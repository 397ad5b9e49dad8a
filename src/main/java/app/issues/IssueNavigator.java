package app.issues;

import app.config.AppConfiguration;

/** Opens the issues the issue manager has. */
public class IssueNavigator {
    public final AppConfiguration configuration;
    public final IssueManager issueManager;

    public IssueNavigator(AppConfiguration configuration, IssueManager issueManager) {
        this.configuration = configuration;
        this.issueManager = issueManager;
    }
}
