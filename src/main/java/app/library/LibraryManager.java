package app.library;

/** Manages the issues of the user's library. */
public class LibraryManager {
    /** An issue whose state changed is saved in the device's library again. */
    public void update(Issue issue) {
        app.di4.AppContainer.getInstance().getDeviceInfo().saveIssue(issue);
    }
}
