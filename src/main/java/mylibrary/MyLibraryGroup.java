package mylibrary;

import java.util.List;

import app.library.Issue;

/** Issues of the library shown together, with their download progress. */
public final class MyLibraryGroup {
    public final List<Issue> issues;

    public MyLibraryGroup(List<Issue> issues) {
        this.issues = issues;
    }

    /** The group's mean download progress in percent. */
    public int getProgress() {
        int sum = 0;
        for (Issue issue : issues) sum += issue.getDownloadProgress();
        return issues.isEmpty() ? 0 : sum / issues.size();
    }
}
