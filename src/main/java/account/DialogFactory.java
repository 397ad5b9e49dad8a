package account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Makes the progress dialogs shown while an issue is being opened. */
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

    public ProgressDialog createCancelableDialog(Context context, CharSequence message, DialogInterface.OnCancelListener onCancel) {
        return createProgressDialog(context, message, true, onCancel);
    }
}
