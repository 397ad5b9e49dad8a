/*
 * Implements AppSettings over a Settings object and its preference stores, the app configuration
 * flags, the library catalog, the translation repository and app info. Most getters pass straight
 * through to a config feature, option or entitlement flag, or to Settings. Setters write
 * preference keys, some after updating the matching Settings field and others by delegating to
 * Settings. The start-page list, built once in the constructor, maps page indexes to stored page
 * names. The refreshing flag is kept only in this instance and is shared by toggleHighlightFlag,
 * setPendingRefresh and isMirovikVisible.
 */
package settings.app;

import android.content.SharedPreferences;

import kotlin.collections.ArraysKt;
import ao.q;

import app.bus.EventBus;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import app.config.AppConfig;
import app.config.AppConfiguration;
import app.config.Settings;

import app.account.TaskExecutor;

import app.events.LoginEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import library.LibraryReloadTask;
import library.MyLibraryCatalog;

import mo.d0;
import mo.i_2;

import translation.TranslationRepository;

public final class AppSettingsStore implements AppSettings {
    public final Settings settings;
    public final AppConfiguration config;
    public final MyLibraryCatalog library;
    public final TranslationRepository translations;
    public final AppConfig info;
    /**
     * Page names in index order. A stored start page is looked up here, so its index depends on
     * the newsfeed option at construction.
     */
    public final List<String> startPages;
    /**
     * Not persisted, and false in every new instance.
     */
    public boolean refreshing;

    public AppSettingsStore(
            Settings userSettings,
            AppConfiguration appConfiguration,
            MyLibraryCatalog myLibraryCatalog,
            TranslationRepository translationRepository,
            AppConfig generalInfo
            ) {
        i_2.f(userSettings, "userSettings");
        i_2.f(appConfiguration, "appConfiguration");
        i_2.f(myLibraryCatalog, "myLibraryCatalog");
        i_2.f(translationRepository, "translationRepository");
        i_2.f(generalInfo, "generalInfo");

        settings = userSettings;
        config = appConfiguration;
        library = myLibraryCatalog;
        translations = translationRepository;
        info = generalInfo;

        // With the newsfeed option the list is MyLibrary, Newsfeed, LocalStore and the favorites
        // entry, so LocalStore is index 2. Without the option Newsfeed is dropped and LocalStore
        // becomes index 1. The favorites entry is LocalStore, a '|' and the string form of the
        // Favorites mode.
        startPages = appConfiguration.options.newsfeed
            ? d0.I(MY_LIBRARY, NEWSFEED, LOCAL_STORE, LOCAL_STORE+ '|' + NewspaperFilter.Mode.Favorites)
            : d0.I(MY_LIBRARY, LOCAL_STORE, LOCAL_STORE+ '|' + NewspaperFilter.Mode.Favorites);
    }



    @Override
    public boolean isPremiumActive() {
        return config.premium.active;
    }
    @Override
    public boolean isSubscriptionActive() {
        return config.entitlements.subscription;
    }

    @Override
    public int getStartIndex() {
        return this.getStartActivityIndex();
    }
    @Override
    public boolean isPrintingEnabled() {
        return config.features.printing;
    }

    @Override
    public boolean isFreeUser() {
        AppConfiguration.Entitlements entitlements = config.entitlements;
        // Free means neither the subscription nor the mirovik entitlement is set.
        return !entitlements.subscription && !entitlements.mirovik;
    }


    @Override
    public boolean isPreviewEnabled() {
        return config.options.preview;
    }

    @Override
    public boolean isShowPreview() {
        // Reads singleTapZoom, which setSingleTapZoom writes together with fullScreen.
        return settings.singleTapZoom;
    }

    @Override
    public void setHighlightFullScreen(boolean fullscreen) {
        settings.highlightFullScreen = fullscreen;
        // The in-memory field is set first, so isHighlightFullScreen returns the new value as soon
        // as this returns.
        android.support.v4.media.a_2.g(settings.prefs, "show_highlight_full_screen", fullscreen);
    }

    /**
     * Shares the refreshing flag with setPendingRefresh, which isMirovikVisible reads.
     */
    @Override
    public void toggleHighlightFlag() {
        refreshing = !refreshing;
    }

    @Override
    public boolean isHighlightFullScreen() {
        return settings.highlightFullScreen;
    }

    @Override
    public void setSingleTapZoom(boolean enabled) {
        // One chained assignment gives fullScreen and singleTapZoom the same value, so
        // isShowPreview follows this setter as well.
        settings.fullScreen = settings.singleTapZoom = enabled;
        android.support.v4.media.a_2.g(settings.prefs, "single_tap_zoom", enabled);
    }

    @Override
    public boolean isAccordionShown() {
        return settings.accordionAuto;
    }

    @Override
    public void setAccordionAuto(boolean accordionAuto) {
        settings.accordionAuto = accordionAuto;
        android.support.v4.media.a_2.g(settings.prefs, "show_accordion_auto", accordionAuto);
    }

    @Override
    public void toggleScreenLock() {
        Settings userSettings = this.settings;
        // The key reads as true when absent, so the first toggle on fresh preferences stores
        // false. Each later call flips the stored value.
        userSettings.prefs.edit().putBoolean("screen_lock", !userSettings.prefs.getBoolean("screen_lock", true)).apply();
    }

    @Override
    public boolean isSpeechEnabled() {
        return config.options.speech;
    }

    @Override
    public void setLocalTtsEnabled(boolean useLocalTTS) {
        // Only the preference is written, and no Settings field changes here.
        android.support.v4.media.a_2.g(settings.prefs, "use_local_tts", useLocalTTS);
    }

    @Override
    public void resetAll() {
        // Clears both the session and the account, and only then posts LoginEvent 0.
        settings.clearSession();
        settings.resetAccount();
        LoginEvent event = new LoginEvent(0);
        EventBus.INSTANCE.post(event);
    }

    @Override
    public void resetAllCaches() {
        settings.clearSession();
        // Long.MIN_VALUE is below any real timestamp, so the last update and the last check both
        // count as oldest possible. Unlike resetAll, the account is kept and the event carries 2.
        settings.setLastUpdate(Long.MIN_VALUE);
        settings.setLastCheck(Long.MIN_VALUE);
        LoginEvent event = new LoginEvent(2);
        EventBus.INSTANCE.post(event);
    }

    @Override
    public int getStartActivityIndex() {
        String page = settings.getStartActivity();
        // indexOf gives -1 when the stored name, or null, is not in startPages. An example is
        // Newsfeed saved while the newsfeed option was on and read after it is off.
        return startPages.indexOf(page);
    }

    @Override
    public boolean isMasterEnabled() {
        return config.features.master;
    }

    @Override
    public void setSubscriptionCountry(String country) {
        i_2.f(country, "country");
        Settings settings = this.settings;

        // The literal "reset" removes the key instead of storing it, and any other string is
        // stored as given.
        if (country.equals("reset")) {
            settings.prefs.edit().remove("subscription_country").apply();
        } else {
            settings.prefs.edit().putString("subscription_country", country).apply();
        }
    }

    @Override
    public boolean isMyLibraryAutoOpen() {
        return settings.isMyLibraryAutoOpen();
    }

    @Override
    public void setStartActivity(int index) {
        // When q.l0 yields null, the library page is stored. The same editor also writes 0 under
        // user_start_activity_ask, and both writes are applied together.
        String value = q.l0(startPages, index);
        if (value == null) {
            value = MY_LIBRARY;
        }
        SharedPreferences.Editor editor = this.settings.prefs.edit();
        editor.putString("user_start_activity", value);
        editor.putInt("user_start_activity_ask", 0);
        editor.apply();
    }

    @Override
    public boolean isAutoDownload() {
        return settings.isAutoDownload();
    }

    @Override
    public boolean isPreferenceEnabled() {
        return settings.isPreferenceEnabled();
    }

    @Override
    public void setReaderMode(int readerMode) {
        settings.setReaderMode(readerMode);
    }

    @Override
    public int getCacheSize() {
        return settings.getCacheSize();
    }

    @Override
    public boolean isLibraryEmpty() {
        AppConfiguration.Entitlements entitlements = config.entitlements;
        return !entitlements.subscription && !entitlements.mirovik;
    }

    @Override
    public void setSmartZoom(boolean enabled) {
        android.support.v4.media.a_2.g(settings.prefs, "smart_zoom", enabled);
    }

    @Override
    public boolean isTopicsAvailable() {
        return translations.isAvailable();
    }

    @Override
    public File getSelectedDir() {
        return settings.selectedDir;
    }

    @Override
    public void setSelectedDir(File dir) {
        // storageDir and selectedDir always change together. A null dir removes the key, and a
        // non-null dir stores its absolute path.
        settings.storageDir = settings.selectedDir = dir;
        if (dir != null) {
            settings.prefs.edit().putString("selected_dir", settings.selectedDir.getAbsolutePath()).apply();
        } else {
            settings.prefs.edit().remove("selected_dir").apply();
        }
    }

    @Override
    public boolean isSmartZoomOn() {
        return settings.isSmartZoomOn();
    }

    @Override
    public void setOfflineMode(boolean enabled) {
        settings.setOfflineMode(enabled, true);
    }

    @Override
    public void setPreference(boolean enabled) {
        settings.setPreference(enabled);
    }

    @Override
    public void setDataAccessWifi(boolean enabled) {
        android.support.v4.media.a_2.g(settings.prefs, "data_access_wifi", enabled);
    }

    @Override
    public List<String> getOptionLabels() {
        // Needs at least three labels, or items[i] throws ArrayIndexOutOfBoundsException. Labels
        // beyond the third are ignored.
        CharSequence[] items = settings.getSleepTimeLabels();
        ArrayList res = new ArrayList(3);
        for (int i = 0; i < 3; i += 1) {
            res.add(items[i].toString());
        }
        return res;
    }

    @Override
    public List<String> getSizeLabels() {
        // The same pattern with six size labels, so fewer than six throws
        // ArrayIndexOutOfBoundsException.
        CharSequence[] items = settings.getSizeLabels();
        ArrayList res = new ArrayList(6);
        for (int i = 0; i < 6; i += 1) {
            res.add(items[i].toString());
        }
        return res;
    }

    @Override
    public String getSizeText() {
        // getOrNull returns null for an index outside the labels, and String.valueOf turns that
        // into the text "null". For example, six labels with index 7 give "null".
        return String.valueOf(ArraysKt.getOrNull(settings.getSizeLabels(), settings.getSizeIndex()));
    }



    @Override
    public int getIndexPolicy() {
        return this.settings.getSizeIndex();
    }


    @Override
    public String getRegion() {
        return this.config.region;
    }

    @Override
    public String getSleepTimeText() {
        // Same out-of-range rule as getSizeText: a sleepTimeIndex past the labels gives the text
        // "null".
        return String.valueOf(ArraysKt.getOrNull(this.settings.getSleepTimeLabels(), this.settings.sleepTimeIndex));
    }

    @Override
    public void setPendingRefresh(boolean refreshing) {
        if(refreshing) {
            this.refreshing = true;
        } else {
            this.refreshing = false;
        }

    }
    @Override
    public int getRefreshInterval() {
        // Returns the raw sleep-time index, the same value getSleepTimeText uses to pick its
        // label.
        return this.settings.sleepTimeIndex;
    }

    @Override
    public void setPostponeSleep(int index) {
        Settings userSettings = this.settings;
        // An index outside postponeSleepValues throws ArrayIndexOutOfBoundsException before the
        // field or the preference changes. Otherwise the chained assignment gives the field and
        // the stored long the same value.
        long value = userSettings.postponeSleep = Settings.postponeSleepValues[index];
        userSettings.prefs.edit().putLong("postpone_sleep", value).apply();
    }


    @Override
    public boolean isFullscreenMode() {
        return this.settings.isFullscreenMode();
    }

    @Override
    public boolean isMirovikVisible() {
        // A pending refresh shows the mirovik even without device authorization.
        return this.refreshing || this.settings.isDeviceAuthorized();
    }

    @Override
    public void clearHotspot() {
        // Clears every key in the preferences named Hotspot and leaves the main prefs untouched.
        this.settings.getPreferences("Hotspot").edit().clear().apply();
    }

    @Override
    public boolean isDeviceAuthorized() {
        return this.settings.isDeviceAuthorized();
    }

    @Override
    public void setNewArticleView(boolean newView) {
        android.support.v4.media.a_2.g(this.settings.prefs, "new_article_view", newView);
    }

    @Override
    public void clearPreferencesCache() {
        // Clears the separate cachePrefs store only.
        this.settings.cachePrefs.edit().clear().apply();
    }

    @Override
    public void setDebugRateShown() {
        android.support.v4.media.a_2.g(this.settings.prefs, "debug_rate", true);
    }

    @Override
    public void reloadLibrary() {
        MyLibraryCatalog library = this.library;
        Objects.requireNonNull(library);

        TaskExecutor.common.submit(new LibraryReloadTask(library));
    }

    @Override
    public String getVersionName() {
        return this.info.versionName;
    }

    @Override
    public void setPageIndex(int index) {
        this.settings.setPageIndex(index);
        // The new page index is saved in Settings before the library refresh runs.
        this.library.refresh();
    }

    @Override
    public boolean isNewsfeedEnabled() {
        return this.config.features.newsfeed;
    }

    @Override
    public boolean isNewsfeedVisible() {
        return this.config.options.newsfeed;
    }

    @Override
    public boolean isLocalStoreEnabled() {
        return this.config.features.localStore;
    }

    @Override
    public boolean isLocalStoreEnabledFlag() {
        return this.settings.isLocalStoreEnabled();
    }

    @Override
    public boolean isSyncEnabled() {
        return this.config.features.sync;
    }

    @Override
    public boolean isAdsEnabled() {
        return this.config.features.ads;
    }

    @Override
    public boolean isOnboardingComplete() {
        AppConfiguration.Features features = this.config.features;
        // Both onboarding flags must be true, and either one false gives false.
        return features.onboardingEnabled && features.onboardingCompleted;
    }

    @Override
    public boolean isWelcomeShown() {
        return this.config.features.welcome;
    }

    @Override
    public boolean isLibraryEmptyCheck() {
        // getItems() must return an ArrayList, or the cast throws ClassCastException.
        return ((ArrayList)this.library.getItems()).isEmpty();
    }

    @Override
    public boolean isExtraFeatureEnabled() {
        return this.config.features.extraFeature;
    }

    @Override
    public boolean isSmsRequired() {
        return this.config.options.sms;
    }

    @Override
    public boolean isMirovikActive() {
        return this.config.entitlements.mirovik;
    }

    @Override
    public void putSetting(String key, String value) {
        i_2.f(key, "key");
        i_2.f(value, "value");
        Settings settings = this.settings;
        Throwable exception;
        // Tries long, then float, then boolean, then string. For example, "42" is stored as a
        // long, "4.5" or "1e3" as a float, "TRUE" as boolean true, and "abc" as a string. A number
        // too large for a long, such as 9999999999999999999, fails the long parse and is stored as
        // a float.
        try {
            settings.prefs.edit().putLong(key, Long.parseLong(value)).apply();
        } catch (NumberFormatException longError) {
            exception = longError;

            // Each failed parse passes its exception to dt.a_2.a before the next attempt.
            dt.a_2.a(exception);

            try {
                // Float.parseFloat also accepts text such as "NaN" or "Infinity", which is
                // therefore stored as a float, not a string.
                settings.prefs.edit().putFloat(key, Float.parseFloat(value)).apply();
            } catch (NumberFormatException floatError) {
                exception = floatError;
                dt.a_2.a(exception);
                // Only "true" or "false" is kept as a boolean, any other text as a string.
                if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) {
                    settings.prefs.edit().putBoolean(key, Boolean.parseBoolean(value)).apply();
                } else {
                    settings.prefs.edit().putString(key, value).apply();
                }
            }
        }
    }



    /**
     * Stored start-page names. startPages combines them, and MY_LIBRARY is the fallback in
     * setStartActivity.
     */
    public static final String MY_LIBRARY = "MyLibrary";
    public static final String NEWSFEED = "Newsfeed";
    public static final String LOCAL_STORE = "LocalStore";
}
