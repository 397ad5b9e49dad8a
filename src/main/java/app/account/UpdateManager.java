package app.account;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.appboy.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.InstallState;

import app.common.ListenerDispatcher;
import app.di4.AppContainer;
import app.logging.Logger;
import app.config.Settings;
import mo.i_2;

import java.util.Objects;

/**
 * Handles Play Core in-app updates and receives install-state changes through a(Object).
 */
public final class UpdateManager implements p8.a_2 {
    public int requestCode;
    public final int retryDelay;
    public final Settings settings;
    public final int staleThreshold;
    public final int updatePriority;
    public Activity activity;
    public l8.b_2 manager;

    public UpdateManager(Activity activity) {
        i_2.f(activity, "activity");
        this.activity = activity;
        this.settings = AppContainer.getInstance().getAppSettings();
        this.retryDelay = 500;
        // 345600000 ms is 4 days.
        this.staleThreshold = 345600000;
        this.updatePriority = 20;
        Context context = this.activity;
        l8.e_2 component;
        // The component is built once per process under the class lock. It prefers the application
        // context and falls back to the given context when that is null.
        synchronized (l8.d_2.class) {
            if (l8.d_2.a == null) {
                g2.e_2 builder = new g2.e_2((mo.h_2) null);
                Context applicationContext;
                l8.i_2 module = new l8.i_2(
                        (applicationContext = context.getApplicationContext()) != null ? applicationContext : context,
                        0);
                builder.a = module;
                l8.d_2.a = new l8.e_2(module);
            }
            component = l8.d_2.a;
        }
        l8.b_2 updateManager = (l8.b_2) ((r8.t_2) component.g).zza();
        i_2.e(updateManager, "create(parentActivity)");
        this.manager = updateManager;
        u8.k_2 infoTask = this.manager.c();
        ListenerDispatcher listenerDispatcher = new ListenerDispatcher(this, 5);
        Objects.requireNonNull(infoTask);
        infoTask.a(u8.c_2.a, listenerDispatcher);
        // Registers this as the install-state listener, so a(Object) starts receiving updates.
        this.manager.b(this);
    }

    /**
     * requestCode is stored only after manager.e returns. Any throwable, checked ones included, is
     * rethrown unwrapped.
     */
    public final void startUpdate(l8.a_2 updateInfo, int i) {
        try {
            this.manager.e(updateInfo, i, this.activity, this.retryDelay);
            this.requestCode = i;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates unchanged. The return type only
        // lets callers write throw.
        throw (T) thrown;
    }

    public final void showRestartSnackbar() {
        // The activity must contain this view; a null result fails on getResources.
        View findViewById = this.activity.findViewById(R.id_2.title);
        int[] styleAttrs = Snackbar.v;
        // -2 is Snackbar.LENGTH_INDEFINITE: the bar stays until its action is used or it is
        // dismissed.
        Snackbar snackbar = Snackbar.make(findViewById, findViewById.getResources()
                .getText(com.evsanor.chinapress.android.R.string.update_downloaded), -2);
        snackbar.setAction(snackbar.b.getText(com.evsanor.chinapress.android.R.string.restart),
                new com.appboy.ui.inappmessage.views.a_2(this, 4));
        ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getActionView().setTextColor(-1);
        snackbar.show();
    }

    @Override
    public final void a(Object obj) {
        InstallState installState = (InstallState) obj;
        i_2.f(installState, "state");
        int status = installState.installStatus();
        // Status 5 is InstallStatus.FAILED and 11 is DOWNLOADED. Every other status is ignored.
        if (status != 5) {
            if (status == 11) {
                showRestartSnackbar();
            }
        } else {
            View findViewById = this.activity.findViewById(R.id_2.title);
            int[] styleAttrs = Snackbar.v;
            Snackbar snackbar = Snackbar.make(findViewById, findViewById.getResources()
                    .getText(com.evsanor.chinapress.android.R.string.update_failed), -2);
            ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getMessageView().setTextColor(-1);
            snackbar.show();
            Logger.LogSink logSink = Logger.sink;
            StringBuilder message = android.support.v4.media.b_2.h("Update installation failed with result code: ");
            message.append(installState.installErrorCode());
            logSink.error(message.toString());
        }
    }
}
