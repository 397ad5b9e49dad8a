package bb;

import com.evsanor.pressreader.android.NewspaperView;

import dd.IssueEvent;

/** The reader's issue events: an event for the open issue refreshes its download progress. */
public final class IssueEventConsumer implements cn.e_2<IssueEvent> {
    public final NewspaperView view;
    public final int kind;

    public IssueEventConsumer(NewspaperView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void accept(IssueEvent event) {
        if (view.issue != null && event.issue != null && view.issue.getIssueId().equals(event.issue.getIssueId())) {
            view.updateDownloadProgress();
        }
    }
}
