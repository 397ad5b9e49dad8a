package app.account;

import android.content.DialogInterface;

/**
 * Retry button of the connection error dialog (kind 0, the only kind). Acts on the first click of
 * the dialog's shared flag only.
 */
public final class DialogPositiveHandler implements DialogInterface.OnClickListener {
    public final BooleanFlag<Boolean> flag;
    public final ConnectionErrorDialog dialog;

    public DialogPositiveHandler(BooleanFlag<Boolean> flag, ConnectionErrorDialog dialog, int kind) {
        this.flag = flag;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (!flag.value) {
            flag.value = Boolean.TRUE;
            dialogInterface.dismiss();
            dialog.retry();
        }
    }
}
