package z9;

import com.evsanor.pressreader.android.NewspaperView;

import java.util.concurrent.Callable;

import app.di4.AppContainer;
import app.library.Issue;

/** Background step when the reader opens: the issue's state is stored in the library, so the open is kept. */
public final class IssueOpenTask implements Callable<Issue> {
    public final NewspaperView view;

    public IssueOpenTask(NewspaperView view, int kind) {
        this.view = view;
    }

    @Override
    public Issue call() {
        AppContainer.getInstance().getDeviceInfo().saveIssue(view.issue);
        return view.issue;
    }
}
