package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import app.util.PermissionUtils;

/**
 * Dialog button click acting on an activity; kind picks the action.
 */
public final class ActivityClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public ActivityClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 4:
                // "Allow" on the location explanation: ask the system for fine location.
                PermissionUtils.requestPermission((Activity) target, "android.permission.ACCESS_FINE_LOCATION");
                break;
        }
    }
}
