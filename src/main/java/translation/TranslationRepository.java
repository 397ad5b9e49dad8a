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

    /** Translation is offered where the app's configuration enables it. */
    public boolean isAvailable() {
        return app.di4.AppContainer.getInstance().getAppConfiguration().options.translationEnabled;
    }
}
