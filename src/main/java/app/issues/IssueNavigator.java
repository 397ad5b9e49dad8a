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

    /** Starts the reader on the issue; title names it in the reader until its data is loaded. */
    public static void openIssue(android.app.Activity activity, android.os.Bundle options, app.article.Issue issue, String title) {
        android.content.Intent intent = new android.content.Intent(activity, com.evsanor.pressreader.android.NewspaperView.class);
        intent.putExtra("issue_id", issue.getId());
        intent.putExtra("title", title);
        activity.startActivity(intent, options);
    }
}
