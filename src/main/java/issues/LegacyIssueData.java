package issues;

import java.io.File;

import app.library.Issue;

/** An issue opened from a folder of the old layout (not from the library), with its label and password. */
public class LegacyIssueData extends Issue {
    public String label;
    public String password;
    public String text;

    public LegacyIssueData(String folder, long mid) {
        copyDir = new File(folder);
        id = mid;
        // The old layout names the folder by the issue id.
        info = new app.article.Issue(copyDir.getName(), copyDir.getName());
    }
}
