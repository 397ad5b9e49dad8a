package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import app.bus.EventBus;
import app.di4.AppContainer;
import app.messages.SettingsChangedEvent;
import app.util.DateFormats;

import com.evsanor.chinapress.android.R;

import java.io.File;
import java.util.Date;

/**
 * The user's settings, kept in the app's shared preferences (named after AppConfiguration.appName).
 * The fields hold the values the reader reads often; refresh() loads them from the preferences.
 */
public class Settings {
    public enum Theme { LIGHT, DARK }

    /** Screen-on times (ms) the sleep option can hold the screen for; 0 keeps the system's. */
    public static final long[] postponeSleepValues = {0L, 600000L, 1800000L};

    public final Context context;
    public final SharedPreferences preferences;
    public final SharedPreferences prefs;
    public final SharedPreferences cachePrefs;
    public final AppConfig appConfig;
    /** The storage folder the user chose, or null for the default data folder. */
    public File storageDir;
    public File selectedDir;
    public boolean fullScreen;
    public boolean showHighlights;
    public boolean showHighlightFullScreen;
    public boolean highlightFullScreen;
    public boolean singleTapZoom;
    public boolean accordionAuto;
    public long postponeSleep;
    public int sleepTimeIndex;

    public Settings(Context context) {
        this.context = context;
        this.preferences = this.prefs = context.getSharedPreferences(AppConfiguration.appName, Context.MODE_PRIVATE);
        this.cachePrefs = getPreferences(AppConfiguration.appName + ".cache");
        this.appConfig = new AppConfig(context);
        refresh();
    }

    /** Re-reads the values kept in fields from the preferences. */
    public void refresh() {
        String dir = preferences.getString("selected_dir", null);
        storageDir = selectedDir = dir != null ? new File(dir) : null;
        showHighlights = preferences.getBoolean("show_highlights", true);
        showHighlightFullScreen = highlightFullScreen = preferences.getBoolean("show_highlight_full_screen", false);
        // The reader's full screen: one switch under both names, stored as "single_tap_zoom".
        fullScreen = singleTapZoom = preferences.getBoolean("single_tap_zoom", false);
        accordionAuto = preferences.getBoolean("show_accordion_auto", false);
        postponeSleep = preferences.getLong("postpone_sleep", 0L);
        sleepTimeIndex = 0;
        for (int i = 0; i < postponeSleepValues.length; i++) {
            if (postponeSleepValues[i] == postponeSleep) {
                sleepTimeIndex = i;
            }
        }
    }

    /** A preferences file of its own, such as "Hotspot". */
    public SharedPreferences getPreferences(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Tells the listeners of SettingsChangedEvent that settings changed. */
    public void notifyChanged() {
        EventBus.INSTANCE.post(new SettingsChangedEvent());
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

    public boolean isDeviceAuthorized() {
        return isSignedIn();
    }

    /** Listening to articles is for signed-in readers. */
    public boolean isListenEnabled() {
        return isSignedIn();
    }

    public boolean isCommentingAllowed() {
        return isSignedIn();
    }

    public boolean isOnboardingCompleted() {
        return preferences.getBoolean("is_onboarding_passed", false);
    }

    public boolean isOnboardingPassed() {
        return isOnboardingCompleted();
    }

    public void markOnboardingPassed() {
        preferences.edit().putBoolean("is_onboarding_passed", true).apply();
        notifyChanged();
    }

    /** The onboarding is to be shown again. */
    public void resetOnboarding() {
        preferences.edit().putBoolean("need_show_onboarding", true).apply();
    }

    /** The splash and its sign-in are offered again as on a first launch. */
    public void resetLogin() {
        preferences.edit().remove("is_splash_passed").remove("last_time_splash_login_shown").apply();
    }

    /** Forgets the services' sign-ins (tokens and user ids). */
    public void resetAccount() {
        getPreferences("services").edit().clear().apply();
    }

    /** Drops the onboarding prompts still pending in this session. */
    public void clearSession() {
        preferences.edit().remove("need_show_onboarding").remove("need_show_onboarding_intro").apply();
    }

    /** Every setting back to its default. */
    public void reset() {
        preferences.edit().clear().apply();
        refresh();
    }

    public void setUserInfoRequested(boolean requested) {
        preferences.edit().putBoolean("request_user_info", requested).apply();
    }

    public void saveCurrentVersionInstalledTime() {
        preferences.edit().putString("current_version_installed_time", appConfig.versionName + "|" + DateFormats.DEFAULT.format(new Date())).apply();
    }

    public void setLastUpdate(long time) {
        preferences.edit().putLong("last_update", time).apply();
    }

    public void setLastCheck(long time) {
        preferences.edit().putLong("last_check", time).apply();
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

    public boolean isInternalStorageAccepted() {
        return useInternalStorage();
    }

    /** The settings' internal-storage switch; notify tells the listeners. */
    public void setOfflineMode(boolean internalStorage, boolean notify) {
        preferences.edit().putBoolean("use_internal_storage", internalStorage).apply();
        if (notify) {
            notifyChanged();
        }
    }

    public boolean isNewArticleView() {
        return preferences.getBoolean("new_article_view", false);
    }

    public boolean isSmartZoomEnabled() {
        return preferences.getBoolean("smart_zoom", true);
    }

    public boolean isSmartZoomOn() {
        return isSmartZoomEnabled();
    }

    public boolean isSmartFlowEnabled() {
        return preferences.getBoolean("smart_flow", false);
    }

    public boolean isFullscreenMode() {
        return fullScreen;
    }

    public boolean isLocalStoreEnabled() {
        return preferences.getBoolean("local_store", true);
    }

    public boolean isAutoDownload() {
        return preferences.getBoolean("auto_download", true);
    }

    public boolean isPreferenceEnabled() {
        return preferences.getBoolean("preference", false);
    }

    public void setPreference(boolean enabled) {
        preferences.edit().putBoolean("preference", enabled).apply();
    }

    /** The start page the user chose (AppSettingsStore's page names); My Library by default. */
    public String getStartActivity() {
        return preferences.getString("user_start_activity", "MyLibrary");
    }

    public boolean isMyLibraryAutoOpen() {
        return "MyLibrary".equals(getStartActivity());
    }

    public void setReaderMode(int mode) {
        preferences.edit().putInt("reader_mode", mode).apply();
    }

    public void setPageIndex(int index) {
        preferences.edit().putInt("library_page_index", index).apply();
    }

    /** How many back issues the cleanup keeps; 0 never cleans up. */
    public int getCacheSize() {
        return preferences.getInt("cleanup_period", 0);
    }

    public int getCleanupPeriod() {
        return getCacheSize();
    }

    /** The page mode the user chose for a title (1 single, 2 double pages), under "page_mode_" + cid. */
    public boolean isSinglePageMode(String cid) {
        return preferences.getInt("page_mode_" + cid, 0) == 1;
    }

    public boolean isDoublePageMode(String cid) {
        return preferences.getInt("page_mode_" + cid, 0) == 2;
    }

    /** Steps the article text is larger (or smaller when negative) than the default size. */
    public int getFontSizeStep() {
        return preferences.getInt("font_size_step", 0);
    }

    public int getFontSizeOffset() {
        return getFontSizeStep();
    }

    public CharSequence[] getSleepTimeLabels() {
        return context.getResources().getTextArray(R.array.postpone_sleep_labels);
    }

    public CharSequence[] getSleepOptions() {
        return getSleepTimeLabels();
    }

    public int getSleepOptionIndex() {
        return sleepTimeIndex;
    }

    public CharSequence[] getOptionLabels() {
        return getSleepTimeLabels();
    }

    public int getSelectedIndex() {
        return sleepTimeIndex;
    }

    /** The download cache limits the user can pick from. */
    public CharSequence[] getSizeLabels() {
        return context.getResources().getTextArray(R.array.cache_size_labels);
    }

    public int getSizeIndex() {
        return preferences.getInt("cache_size_index", 0);
    }

    /** Radio playback speed in percent. */
    public int playbackRate() {
        return preferences.getInt("playback_rate_v2", 100);
    }

    public String getServerMode() {
        return preferences.getString("debug_mode.server_mode", "Productive");
    }
}
