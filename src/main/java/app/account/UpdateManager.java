/*
 * Drives Play Core in-app updates for one Activity. The constructor requests update info, has
 * ListenerDispatcher act on it on the main thread, and registers this object for install-state
 * callbacks. onStateUpdate answers FAILED with a message snackbar and an error log, and DOWNLOADED
 * with a restart prompt. startUpdate launches the update flow.
 */
package app.account;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evsanor.chinapress.android.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

import app.common.ListenerDispatcher;
import app.di4.AppContainer;
import app.logging.Logger;
import app.config.Settings;
import mo.i_2;

import java.util.Objects;

public final class UpdateManager implements InstallStateUpdatedListener {
    /**
     * Stays 0 until startUpdate launches a flow, then holds the request code that was used.
     */
    public int requestCode;
    /**
     * Passed as the request code to startUpdateFlowForResult.
     */
    public final int retryDelay;
    public final Settings settings;
    public final int staleThreshold;
    public final int updatePriority;
    public Activity activity;
    public AppUpdateManager manager;

    public UpdateManager(Activity activity) {
        i_2.f(activity, "activity");
        this.activity = activity;
        this.settings = AppContainer.getInstance().getAppSettings();
        this.retryDelay = 500;
        // 345600000 ms is four days.
        this.staleThreshold = 345600000;
        this.updatePriority = 20;
        this.manager = AppUpdateManagerFactory.create(this.activity);
        // manager must exist first. The info arrives asynchronously, so nothing about updates is
        // known yet when the constructor returns.
        Task<AppUpdateInfo> infoTask = this.manager.getAppUpdateInfo();
        ListenerDispatcher listenerDispatcher = new ListenerDispatcher(this, 5);
        Objects.requireNonNull(infoTask);
        infoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listenerDispatcher);
        this.manager.registerListener(this);
    }

    /**
     * i is the update type, passed straight to startUpdateFlowForResult. If that call throws,
     * requestCode stays unchanged and the throwable reaches the caller unwrapped.
     */
    public final void startUpdate(AppUpdateInfo updateInfo, int i) {
        try {
            this.manager.startUpdateFlowForResult(updateInfo, i, this.activity, this.retryDelay);
            this.requestCode = this.retryDelay;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is erased at run time,
        // so the original throwable escapes unchanged.
        throw (T) thrown;
    }

    /**
     * The activity needs a view with id title to anchor the snackbar. Duration -2 is
     * LENGTH_INDEFINITE, so the snackbar stays until acted on; the action text is set to white
     * (-1).
     */
    public final void showRestartSnackbar() {
        View findViewById = this.activity.findViewById(R.id.title);
        Snackbar snackbar = Snackbar.make(findViewById, findViewById.getResources()
                .getText(com.evsanor.chinapress.android.R.string.update_downloaded), -2);
        snackbar.setAction(snackbar.getContext().getText(com.evsanor.chinapress.android.R.string.restart),
                new com.appboy.ui.inappmessage.views.a_2(this, 4));
        ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(-1);
        snackbar.show();
    }

    @Override
    public final void onStateUpdate(InstallState installState) {
        i_2.f(installState, "state");
        int status = installState.installStatus();
        // Status 5 is InstallStatus.FAILED and 11 is DOWNLOADED. Any other status, such as
        // downloading, is ignored.
        if (status != 5) {
            if (status == 11) {
                showRestartSnackbar();
            }
        } else {
            View findViewById = this.activity.findViewById(R.id.title);
                Snackbar snackbar = Snackbar.make(findViewById, findViewById.getResources()
                    .getText(com.evsanor.chinapress.android.R.string.update_failed), -2);
            ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getMessageView().setTextColor(-1);
            snackbar.show();
            Logger.LogSink logSink = Logger.sink;
            StringBuilder message = new StringBuilder("Update installation failed with result code: ");
            message.append(installState.installErrorCode());
            logSink.error(message.toString());
        }
    }

    /** The Play Core manager this one works through. */
    public AppUpdateManager getAppUpdateManager() {
        return manager;
    }

    /** Acts on fresh update info as at start: a restart for a downloaded update, or starts an available one. */
    public void onUpdateInfo(AppUpdateInfo info) {
        new ListenerDispatcher(this, 5).onSuccess(info);
    }
}
