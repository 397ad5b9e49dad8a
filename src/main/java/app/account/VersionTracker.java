/*
 * Process-wide singleton whose construction records when the current version was installed. If the
 * stored current_version_installed_time value is missing, or its text before the first '|' differs
 * from the running versionName, the settings save a new value.
 */
package app.account;

import android.text.TextUtils;

import app.di4.AppContainer;
import app.config.Settings;
import app.util.DateFormats;

import java.text.SimpleDateFormat;

public final class VersionTracker {

    public static volatile VersionTracker instance;
    public long lastCheckTime;
    public int retryCount;
    /**
     * AppContainer.getInstance() is read here, before the constructor body uses settings.
     */
    public Settings settings = AppContainer.getInstance().getSettings();

    public VersionTracker() {
        Settings settings = this.settings;
        String string = settings.preferences.getString("current_version_installed_time", null);
        SimpleDateFormat simpleDateFormat = DateFormats.dateFormat;
        if (!TextUtils.isEmpty(string)) {
            // For example, a stored "A|x" while running version B triggers a save; a matching
            // prefix leaves the stored time alone.
            if (!settings.appConfig.versionName.equals(string.split("\\|")[0])) {
                settings.saveCurrentVersionInstalledTime();
            }
        } else {
            settings.saveCurrentVersionInstalledTime();
        }
    }

    public static VersionTracker getInstance() {
        // Double-checked locking: the volatile field makes the fully built instance visible to
        // other threads.
        if (instance == null) {
            synchronized (VersionTracker.class) {
                if (instance == null) {
                    instance = new VersionTracker();
                }
            }
        }
        return instance;
    }
}
