package persistence;

import app.di4.AppContainer;
import app.library.Issue;

/** Writes a library issue's changed fields (such as a moved copyDir) to the device's library. */
public final class IssueSaver {
    public static void save(Issue issue) {
        AppContainer.getInstance().getDeviceInfo().saveIssue(issue);
    }
}
