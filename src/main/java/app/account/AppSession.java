/*
 * Bundles the app context, the user's settings, the device config and the app configuration, each
 * set once in the constructor, so that callers can pass one object around instead of four.
 */
package app.account;

import android.content.Context;

import app.config.AppConfig;
import app.config.AppConfiguration;
import app.config.Settings;

/** The running app's context with the user's settings and the app's configuration. */
public final class AppSession {
    public final Context context;
    public final Settings settings;
    public final AppConfig appConfig;
    public final AppConfiguration configuration;

    public AppSession(Context context, Settings settings, AppConfig appConfig, AppConfiguration configuration) {
        this.context = context;
        this.settings = settings;
        this.appConfig = appConfig;
        this.configuration = configuration;
    }
}
