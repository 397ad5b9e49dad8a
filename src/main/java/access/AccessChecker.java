package access;

import android.app.Activity;

import app.library.Issue;

/** Decides whether an issue must go through the opening flow before an action on it runs. */
public final class AccessChecker {
    /** An issue not yet complete on the device is opened (downloaded) first. */
    public static boolean shouldOpenIssue(Issue issue, Activity activity) {
        return !activity.isFinishing() && !issue.isDownloadComplete();
    }
}
