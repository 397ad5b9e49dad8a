package prefs;

import app.config.Settings;

/** Reads and writes the user's settings. */
public final class SettingsManager {
    public final Settings settings;

    public SettingsManager(Settings settings) {
        this.settings = settings;
    }
}
