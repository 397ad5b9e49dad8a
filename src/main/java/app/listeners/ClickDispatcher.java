package app.listeners;

import android.content.DialogInterface;

import app.mirovik.HotspotManager;

/**
 * Dialog button click; kind picks the action.
 */
public final class ClickDispatcher implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 4:
                // "Cancel" on the location explanation: go on without location.
                ((HotspotManager) target).runPendingAction();
                break;
        }
    }
}
