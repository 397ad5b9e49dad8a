package common;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** Message dialogs for the user: a title (may be null), a message and an OK button. */
public class UserNotification {
    public Dialog create(Context context, String title, String message) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).create();
    }

    public Dialog createErrorDialog(Context context, String title, String message) {
        return create(context, title, message);
    }

    /** The error dialog for content that failed to load or authorize. */
    public Dialog handleWebContentError(Context context, String title, String message) {
        return createErrorDialog(context, title, message);
    }
}
