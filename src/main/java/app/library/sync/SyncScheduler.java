package app.library.sync;

import android.content.Context;

import app.di4.AppContainer;
import com.evsanor.pressreader.android.core.ixnotor.manager.DQSyncWorker;

import i2.e_2;
import i2.f_2;
import i2.r_2;

import j2.j_2;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

public final class SyncScheduler {
    /**
     * Enqueues the unique sync work when auto sync is enabled in the app settings, otherwise cancels it.
     */
    public static void scheduleSync(final Context context) {
        // Reads the auto sync setting on every call, so calling this again after the setting
        // changes applies the new value.
        final j_2 workManager = j_2.a(context);

        final boolean isAutoSyncEnabled = AppContainer.getInstance().getAppSettings().isAutoSyncEnabled();

        // Check the auto sync setting in app settings
        if (isAutoSyncEnabled) {
            final TimeUnit unit = TimeUnit.HOURS;
            final r_2 syncWork = new r_2.a_2(DQSyncWorker.class, 1, unit).a();

            final e_2 workPolicy = e_2.REPLACE;
            // workPolicy is fixed to REPLACE, so this always picks f_2.REPLACE.
            final f_2 existingPolicy = workPolicy == e_2.KEEP ? f_2.KEEP : f_2.REPLACE;

            // Enqueue the sync work as unique work
            new j2.f_2(workManager, "sync_work", existingPolicy, Collections.singletonList(syncWork), null).k();
        } else {
            // Cancel the unique sync work on the background executor
            final s2.b_2 cancelTask = new s2.b_2(workManager, "sync_work", true);
            ((u2.b_2) workManager.d).a(cancelTask);
        }
    }
}
