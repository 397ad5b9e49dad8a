/*
 * Handles three buttons of a connection prompt, each guarded by a one-shot flag. Action 0
 * dismisses the dialog and calls proceed(), whether or not the activity is finishing. Action 1 and
 * every other action clear inProgress and call finish(false) only while the activity is not
 * finishing. Those two differ in whether a click during finishing uses up the flag.
 */
package app.account;

import android.content.DialogInterface;

import java.util.Objects;

public final class MultiActionDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ConnectionCallback callback;
    public final BooleanFlag flag;

    public MultiActionDialogClickListener(ConnectionCallback connectionCallback, BooleanFlag booleanFlag, int i) {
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
                if (!(Boolean) booleanFlag.value) {
                    // There is no finishing check here, so proceed() also runs for a finishing
                    // activity.
                    booleanFlag.value = Boolean.TRUE;
                    dialogInterface.dismiss();
                    connectionCallback.proceed();
                    return;
                }
                return;
            case 1:
                ConnectionCallback connectionCallback2 = this.callback;
                BooleanFlag booleanFlag2 = this.flag;
                Objects.requireNonNull(connectionCallback2);
                // Action 1 sets the flag before the finishing check, so a click during finishing
                // uses it up.
                if (!(Boolean) booleanFlag2.value) {
                    booleanFlag2.value = Boolean.TRUE;
                    if (!connectionCallback2.activity.isFinishing()) {
                        dialogInterface.dismiss();
                        connectionCallback2.inProgress = false;
                        connectionCallback2.finish(false);
                        return;
                    }
                    return;
                }
                return;
            default:
                ConnectionCallback connectionCallback3 = this.callback;
                BooleanFlag booleanFlag3 = this.flag;
                Objects.requireNonNull(connectionCallback3);
                // The default branch sets the flag only when the activity is not finishing, so a
                // later click can still finish the attempt.
                if (!(Boolean) booleanFlag3.value && !connectionCallback3.activity.isFinishing()) {
                    booleanFlag3.value = Boolean.TRUE;
                    dialogInterface.dismiss();
                    connectionCallback3.inProgress = false;
                    connectionCallback3.finish(false);
                    return;
                }
                return;
        }
    }
}
