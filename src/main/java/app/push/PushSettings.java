package app.push;

import app.config.Settings;

/** The user's push notification settings. */
public final class PushSettings {
    public final Settings settings;

    public PushSettings(Settings settings) {
        this.settings = settings;
    }
}
