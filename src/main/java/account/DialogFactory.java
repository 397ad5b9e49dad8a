package account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Makes the progress dialogs shown while an issue is being opened, and plain alerts. */
public class DialogFactory {
    /** Cancelable (by back or outside touch) only when an onCancel listener is given. */
    public ProgressDialog createProgressDialog(Context context, CharSequence message, boolean indeterminate, DialogInterface.OnCancelListener onCancel) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setIndeterminate(indeterminate);
        dialog.setCancelable(onCancel != null);
        dialog.setOnCancelListener(onCancel);
        return dialog;
    }

    /** A message with a title and an OK button. */
    public android.app.Dialog createAlert(Context context, String title, String message) {
        return new androidx.appcompat.app.AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).create();
    }

    public ProgressDialog createCancelableDialog(Context context, CharSequence message, DialogInterface.OnCancelListener onCancel) {
        return createProgressDialog(context, message, true, onCancel);
    }
}
