package app.account;

import android.content.Context;

import app.library.sync.SyncScheduler;

/** Start-up work run once the app container is up: (re)schedules the library's auto sync as the settings ask. */
public final class StartupInitializer {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void initialize(Context context) {
            SyncScheduler.scheduleSync(context);
        }
    }
}
