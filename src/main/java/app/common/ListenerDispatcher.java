package app.common;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

import app.account.UpdateManager;

import java.util.concurrent.TimeUnit;

/**
 * Hands the update info to its UpdateManager: a downloaded update (install status 11) asks for a
 * restart; an available one (2) starts IMMEDIATE (1) once the installed version is older than the
 * manager's staleThreshold, FLEXIBLE (0) before that.
 */
public final class ListenerDispatcher implements OnSuccessListener<AppUpdateInfo> {
    public final UpdateManager owner;
    public final int kind;

    public ListenerDispatcher(UpdateManager owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        if (info.installStatus() == 11) {
            owner.showRestartSnackbar();
        } else if (info.updateAvailability() == 2) {
            Integer days = info.clientVersionStalenessDays();
            int type = days != null && TimeUnit.DAYS.toMillis(days) >= owner.staleThreshold ? 1 : 0;
            if (info.isUpdateTypeAllowed(type)) {
                owner.startUpdate(info, type);
            }
        }
    }
}
