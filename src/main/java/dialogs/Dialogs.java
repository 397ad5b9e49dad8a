package dialogs;

import android.app.Activity;
import android.app.AlertDialog;

import app.library.Issue;

/** Shows a message about an issue before an action on it; without a message the action runs at once. */
public final class Dialogs {
    public static void show(Activity activity, String message, Issue issue, kotlin.jvm.functions.Function0<?> action) {
        if (message == null || activity == null || activity.isFinishing()) {
            action.invoke();
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(issue.getTitle())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> action.invoke())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
