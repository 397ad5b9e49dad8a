/*
 * Handles two buttons of a connection prompt behind a one-shot flag. Action 0 clears inProgress
 * and calls finish(false), and any other action only dismisses the dialog. Once a click sets the
 * flag, later clicks on any listener built with the same flag object do nothing.
 */
package app.account;

import android.content.DialogInterface;

import java.util.Objects;

public final class GuardedDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ConnectionCallback callback;
    public final BooleanFlag flag;

    public GuardedDialogClickListener(ConnectionCallback connectionCallback, BooleanFlag booleanFlag, int i) {
        this.action = i;
        this.callback = connectionCallback;
        this.flag = booleanFlag;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                ConnectionCallback connectionCallback = this.callback;
                BooleanFlag booleanFlag = this.flag;
                Objects.requireNonNull(connectionCallback);
                // The flag is set before the finishing check, so a click while the activity is
                // finishing still uses it up.
                if (!(Boolean) booleanFlag.value) {
                    booleanFlag.value = Boolean.TRUE;
                    if (!connectionCallback.activity.isFinishing()) {
                        dialogInterface.dismiss();
                        connectionCallback.inProgress = false;
                        connectionCallback.finish(false);
                        return;
                    }
                    return;
                }
                return;
            default:
                ConnectionCallback connectionCallback2 = this.callback;
                BooleanFlag booleanFlag2 = this.flag;
                Objects.requireNonNull(connectionCallback2);
                // Here the flag is set only when the activity is not finishing, so a click during
                // finishing leaves it unset.
                if (!(Boolean) booleanFlag2.value && !connectionCallback2.activity.isFinishing()) {
                    booleanFlag2.value = Boolean.TRUE;
                    dialogInterface.dismiss();
                    return;
                }
                return;
        }
    }
}
