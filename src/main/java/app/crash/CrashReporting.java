package app.crash;

import app.config.AppConfig;
import app.logging.Logger;

/** Crash reports name the app version and device they come from; no crash service runs here, so they go to the log. */
public final class CrashReporting {
    public static void init(AppConfig app) {
        Logger.sink.info("Crash reports for " + app.versionName + " on " + app.deviceUsername);
    }
}
