package bb;

import com.evsanor.pressreader.android.NewspaperView;

import java.util.Date;
import java.util.concurrent.Callable;

import app.library.Issue;

/** Background step when the reader opens: the issue is marked opened now (old unopened issues are cleaned up) and its files' folder is made. */
public final class IssuePrepareTask implements Callable<Issue> {
    public final NewspaperView view;
    public final int kind;

    public IssuePrepareTask(NewspaperView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Issue call() {
        Issue issue = view.issue;
        issue.lastOpened = new Date();
        issue.getDir(true);
        return issue;
    }
}
