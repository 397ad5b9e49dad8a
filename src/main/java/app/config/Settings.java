package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import app.di4.AppContainer;

import java.io.File;

/**
 * The user's settings, kept in the app's shared preferences (named after AppConfiguration.appName).
 */
public class Settings {
    public enum Theme { LIGHT, DARK }

    public final SharedPreferences preferences;
    /** The storage folder the user chose, or null for the default data folder. */
    public File storageDir;

    public Settings(Context context) {
        this.preferences = context.getSharedPreferences(AppConfiguration.appName, Context.MODE_PRIVATE);
        refresh();
    }

    /** Re-reads the values kept in fields from the preferences. */
    public void refresh() {
        String dir = preferences.getString("storage_dir", null);
        storageDir = dir != null ? new File(dir) : null;
    }

    /** @param theme a Theme ordinal */
    public void setTheme(int theme) {
        preferences.edit().putInt("theme", theme).apply();
    }

    public Theme getTheme() {
        return Theme.values()[preferences.getInt("theme", Theme.LIGHT.ordinal())];
    }

    /** Signed in when some service holds the user's authorization. */
    public boolean isSignedIn() {
        return !AppContainer.getInstance().getServiceManager().getAuthorizedServices().isEmpty();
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
