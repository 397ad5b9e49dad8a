package translation;

import app.config.Settings;

/** Article translation: whether the reader turned automatic translation on, and its stored choices. */
public final class TranslationRepository {
    public final TranslationSettings settings;

    public TranslationRepository(Settings userSettings) {
        this.settings = new TranslationSettings(userSettings.preferences);
    }

    public boolean isAutoTranslateEnabled() {
        return settings.preferences.getBoolean("auto_translate_enabled", false);
    }

    public void setAutoTranslateEnabled(boolean enabled) {
        settings.preferences.edit().putBoolean("auto_translate_enabled", enabled).apply();
    }

    /** Translation is offered once the reader turned it on. */
    public boolean isAvailable() {
        return isAutoTranslateEnabled();
    }
}
