/*
 * Contract for reading and changing app settings. It covers feature, option and entitlement flags,
 * the start page, zoom and view toggles, the storage directory, sleep and size labels, and resets.
 * AppSettingsStore implements it over stored preferences and the app configuration.
 */
package settings.app;

import java.io.File;
import java.util.List;

public interface AppSettings {
    boolean isPrintingEnabled();
    void setOfflineMode(boolean flag);
    boolean isPremiumActive();
    boolean isSubscriptionActive();
    boolean isFreeUser();
    /**
     * In AppSettingsStore this returns the same value as getStartActivityIndex, which is -1 when
     * the stored page is not a known start page.
     */
    int getStartIndex();
    int getStartActivityIndex();
    boolean isMyLibraryAutoOpen();
    boolean isAutoDownload();
    boolean isPreferenceEnabled();
    boolean isFullscreenMode();
    boolean isAccordionShown();
    void setHighlightFullScreen(boolean flag);
    boolean isHighlightFullScreen();
    boolean isMirovikActive();
    boolean isPreviewEnabled();
    void setPostponeSleep(int val);
    boolean isShowPreview();
    int getCacheSize();
    int getRefreshInterval();
    void setSubscriptionCountry(String country);
    File getSelectedDir();
    void setSelectedDir(File file);
    void resetAllCaches();
    void resetAll();
    void toggleScreenLock();
    void setPageIndex(int index);
    void clearPreferencesCache();
    void setDebugRateShown();
    void reloadLibrary();
    /**
     * In AppSettingsStore these are the first three sleep-time labels, and getSizeLabels gives the
     * first six size labels.
     */
    List<String> getOptionLabels();
    List<String> getSizeLabels();
    void setReaderMode(int index);
    /**
     * In AppSettingsStore, an index that q.l0 maps to no page stores the library page instead.
     */
    void setStartActivity(int index);
    boolean isLibraryEmpty();
    boolean isLibraryEmptyCheck();
    boolean isWelcomeShown();
    /**
     * In AppSettingsStore this is true while a refresh is pending or the device is authorized.
     */
    boolean isMirovikVisible();
    void clearHotspot();
    boolean isSmartZoomOn();
    void setNewArticleView(boolean isChecked);
    boolean isOnboardingComplete();
    boolean isDeviceAuthorized();
    boolean isMasterEnabled();
    boolean isNewsfeedEnabled();
    boolean isNewsfeedVisible();
    boolean isLocalStoreEnabled();
    boolean isTopicsAvailable();
    boolean isSyncEnabled();
    boolean isAdsEnabled();
    void setDataAccessWifi(boolean isChecked);
    void setAccordionAuto(boolean isChecked);
    boolean isExtraFeatureEnabled();
    boolean isSmsRequired();
    void setSingleTapZoom(boolean isChecked);
    void setSmartZoom(boolean isChecked);
    void setPreference(boolean isChecked);
    String getVersionName();
    String getSizeText();
    void setLocalTtsEnabled(boolean z);
    boolean isLocalStoreEnabledFlag();
    void toggleHighlightFlag();
    boolean isSpeechEnabled();
    /**
     * Sets the flag that toggleHighlightFlag flips and isMirovikVisible reads.
     */
    void setPendingRefresh(boolean refreshing);
    /**
     * In AppSettingsStore the value is stored as the first type it parses as: long, then float,
     * then boolean, otherwise string.
     */
    void putSetting(String key, String value);
    String getRegion();
    String getSleepTimeText();
    int getIndexPolicy();


}
