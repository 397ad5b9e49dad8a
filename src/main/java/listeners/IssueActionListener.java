package listeners;

import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;

/** Told when an issue row's issue is to be opened. */
public interface IssueActionListener {
    void openIssue(NewspaperInfo info);
}
