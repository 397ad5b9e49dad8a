package app.account;

import android.content.DialogInterface;

/**
 * Back press on the connection error dialog: like its Cancel button, acts once on the shared flag
 * and tells the optional action callback.
 */
public final class DialogCancelHandler implements DialogInterface.OnCancelListener {
    public final BooleanFlag<Boolean> flag;
    public final ConnectionErrorDialog dialog;

    public DialogCancelHandler(BooleanFlag<Boolean> flag, ConnectionErrorDialog dialog) {
        this.flag = flag;
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (!flag.value) {
            flag.value = Boolean.TRUE;
            BaseController.ActionCallback callback = dialog.actionCallback;
            if (callback != null) {
                callback.onAction();
            }
        }
    }
}
