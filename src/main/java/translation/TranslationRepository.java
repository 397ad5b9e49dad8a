package translation;

import app.config.Settings;

/** Article translation: whether the reader turned automatic translation on (kept in the user settings). */
public final class TranslationRepository {
    public final Settings settings;

    public TranslationRepository(Settings settings) {
        this.settings = settings;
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
