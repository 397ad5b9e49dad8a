package app.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's settings, kept in the app's shared preferences (named after AppConfiguration.appName).
 */
public class Settings {
    public enum Theme { LIGHT, DARK }

    public final SharedPreferences preferences;

    public Settings(Context context) {
        this.preferences = context.getSharedPreferences(AppConfiguration.appName, Context.MODE_PRIVATE);
    }

    /** @param theme a Theme ordinal */
    public void setTheme(int theme) {
        preferences.edit().putInt("theme", theme).apply();
    }

    public Theme getTheme() {
        return Theme.values()[preferences.getInt("theme", Theme.LIGHT.ordinal())];
    }

    public boolean isSignedIn() {
        return preferences.getBoolean("signed_in", false);
    }

    public boolean isOnboardingCompleted() {
        return preferences.getBoolean("is_onboarding_passed", false);
    }

    /** Off when the user limited data access to Wi-Fi. */
    public boolean isMobileDataAllowed() {
        return !preferences.getBoolean("data_access_wifi", false);
    }

    public boolean isAutoSyncEnabled() {
        return preferences.getBoolean("auto_sync", false);
    }

    public boolean useInternalStorage() {
        return preferences.getBoolean("use_internal_storage", false);
    }
}
