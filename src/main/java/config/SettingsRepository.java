package config;

import app.config.Settings;

/** The settings as stored, for the screens that edit them. */
public final class SettingsRepository {
    public final Settings settings;

    public SettingsRepository(Settings settings) {
        this.settings = settings;
    }
}
