/*
 * Wraps the Settings passed in and exposes them through one field.
 */
package config;

import app.config.Settings;

/** The sign-in settings. */
public final class AuthSettings {
    public final Settings settings;

    public AuthSettings(Settings settings) {
        this.settings = settings;
    }
}
