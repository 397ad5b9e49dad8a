// Stand-in: Play Core in-app update AppUpdateManager (no Play Store here). It reports only the
// AppUpdateInfo it was given, by default "no update available", and installs nothing.
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateManager {
    final AppUpdateInfo info;
    final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

    public AppUpdateManager(AppUpdateInfo info) {
        this.info = info;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(info);
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    /** Starts a flow only for an update that was given and allows the type. */
    public boolean startUpdateFlowForResult(AppUpdateInfo update, int updateType, Activity activity, int requestCode) {
        return update.updateAvailability() == 2 && update.isUpdateTypeAllowed(updateType);
    }

    /** Installs a downloaded update: listeners hear INSTALLING (3), then INSTALLED (4). */
    public Task<Void> completeUpdate() {
        if (info.installStatus() == 11) {
            for (InstallStateUpdatedListener listener : new ArrayList<>(listeners)) {
                listener.onStateUpdate(new InstallState(3, 0));
                listener.onStateUpdate(new InstallState(4, 0));
            }
        }
        return new Task<>(null);
    }
}
