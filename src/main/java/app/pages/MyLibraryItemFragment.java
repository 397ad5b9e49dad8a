package app.pages;

import app.di4.AppContainer;
import app.library.Issue;

/** The article list of a library issue, named by its library id ("my_library_item_id") or its issue id ("issue_id"). */
public final class MyLibraryItemFragment extends MyLibraryContentFragment {
    @Override
    protected Issue getIssue() {
        String issueId = getArgs().getString("issue_id");
        if (issueId != null) return AppContainer.getInstance().getIssueRepository().findIssue(issueId);
        long id = getArgs().getLong("my_library_item_id");
        for (Issue issue : AppContainer.getInstance().getDeviceInfo().getIssues()) {
            if (issue.id == id) return issue;
        }
        return null;
    }
}
