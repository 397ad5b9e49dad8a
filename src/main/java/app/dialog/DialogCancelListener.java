package app.dialog;

import android.content.DialogInterface;

import app.mirovik.HotspotManager;

/**
 * Cancel of a dialog; kind picks the action.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final Object target;
    public final int kind;

    public DialogCancelListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        switch (kind) {
            case 2:
                // Location explanation dismissed: go on without location.
                ((HotspotManager) target).runPendingAction();
                break;
        }
    }
}
