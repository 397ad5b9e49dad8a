/*
 * Turns the settings store, its user preferences and the app configuration into the values and
 * setters the settings screen binds to. Some flags are read and written straight in the
 * preferences by key; others go through store or user methods. Several setters do more than store
 * a value: debug mode also updates DebugSettings, auto sync reschedules the library sync, and the
 * sleep setting refreshes the user settings.
 */
package settings

import com.evsanor.chinapress.android.R
import settings.app.AppSettingsStore
import settings.app.DebugSettings
import java.io.File

/**
 * What the settings screen shows and changes: AppSettingsStore's values, the user preferences it
 * reads and the app configuration's switches.
 */
class ScreenSettings(val store: AppSettingsStore, private val debug: DebugSettings) {
  /**
   * These are getters, not stored values, so each access reads the store's current settings,
   * preferences and config.
   */
  private val user get() = store.settings
  private val prefs get() = store.settings.preferences
  private val config get() = store.config

  /**
   * Writes one boolean preference by key and applies it; the flag setters that write by key go
   * through it.
   */
  private fun put(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

  val isDebugMenuEnabled get() = prefs.getBoolean("debug_menu_enabled", false)
  fun onDebugUnlocked() = put("debug_menu_enabled", true)
  val isDebugMode get() = prefs.getBoolean("debug_mode", false)
  fun setDebugMode(on: Boolean) {
    put("debug_mode", on)
    debug.setDebugMode(on)
  }

  fun clearHotspot() = store.clearHotspot()
  fun resetAll() = store.resetAll()
  fun resetAllCaches() = store.resetAllCaches()

  /** A "key=value" command stores value under key (see AppSettingsStore.putSetting). */
  fun runCommand(command: String) {
    // With a limit of 2 the text splits at the first '=' only. For example, "a = b=c" stores "b=c"
    // under "a" after trimming. A command with no '=' is ignored.
    val parts = command.split('=', limit = 2)
    if (parts.size == 2) store.putSetting(parts[0].trim(), parts[1].trim())
  }

  val startActivityIndex get() = store.startActivityIndex
  /**
   * The getter reads back through startActivityIndex, so it always shows the store's value.
   */
  var startActivityIndexToSet: Int
    get() = startActivityIndex
    set(value) = store.setStartActivity(value)
  val smartEditionName: String get() = user.context.getString(R.string.app_name)

  /** The tips are shown again: every "tip_" flag is forgotten. */
  fun resetTips() {
    val editor = prefs.edit()
    // Matching keys are gathered first and removed through one editor, which is applied once after
    // the loop.
    prefs.all.keys.filter { it.startsWith("tip_") }.forEach { editor.remove(it) }
    editor.apply()
  }

  val cacheSize get() = store.cacheSize
  /**
   * The setter writes the cleanup_period preference directly, while the getter reads
   * store.cacheSize.
   */
  var cacheSizeToSet: Int
    get() = cacheSize
    set(value) = prefs.edit().putInt("cleanup_period", value).apply()
  fun setKeepBackIssuesDays(days: Int) {
    cacheSizeToSet = days
  }

  /** Every preference back to its default. */
  fun clear() = user.reset()

  var keepScreenOn: Boolean
    get() = prefs.getBoolean("keep_screen_on", false)
    set(value) = put("keep_screen_on", value)
  /** The library's automatic sync: the setting, then the sync work follows it. */
  var autoSync: Boolean
    get() = user.isAutoSyncEnabled
    set(value) {
      put("auto_sync", value)
      // The sync is rescheduled on every change, whether it was switched on or off.
      app.library.sync.SyncScheduler.scheduleSync(user.context)
    }
  val mobileDataAllowed get() = user.isMobileDataAllowed
  /**
   * The store keeps the opposite flag, Wi-Fi-only access, so the value is negated: allowed = true
   * stores Wi-Fi-only = false.
   */
  fun setMobileDataAllowed(allowed: Boolean) = store.setDataAccessWifi(!allowed)
  val useInternalStorage get() = user.useInternalStorage()
  fun setOfflineMode(internal: Boolean) = store.setOfflineMode(internal)
  val isAccordionShown get() = store.isAccordionShown
  fun setAccordionAuto(auto: Boolean) = store.setAccordionAuto(auto)
  val isDataManagementEnabled get() = !config.features.restrictionEnabled
  val isMirovikAvailable get() = config.features.hotSpotsEnabled
  val isFeedbackEnabled get() = config.features.enabled
  fun getVersionName(): String = store.versionName
  val isPublisherEnabled get() = !config.features.master
  /** No theme is offered: Main stores and applies the dark theme at every start. */
  val isThemeAvailable get() = false
  fun getThemeNames() = listOf(user.context.getString(R.string.theme_light), user.context.getString(R.string.theme_dark))
  /**
   * Indexes the two-name list by the theme's ordinal; an ordinal of 2 or more throws
   * IndexOutOfBoundsException.
   */
  fun getThemeName() = getThemeNames()[themeIndex]
  val themeIndex get() = user.theme.ordinal
  fun setThemeIndex(index: Int) = user.setTheme(index)
  val isSmartZoomAvailable get() = config.viewer.smartZoomEnabled
  var isSmartZoomOn: Boolean
    get() = store.isSmartZoomOn
    set(value) = store.setSmartZoom(value)
  val isSmartFlowAvailable get() = config.reader.navigationPanelEnabled
  val isSmartFlowOn get() = user.isSmartFlowEnabled
  fun setSmartFlow(on: Boolean) = put("smart_flow", on)
  val isTtsAvailable get() = store.isSpeechEnabled
  var isLocalTtsEnabled: Boolean
    get() = prefs.getBoolean("use_local_tts", false)
    set(value) = store.setLocalTtsEnabled(value)
  val isFullScreenAvailable get() = !mo.h_2.n1()
  val isFullscreenMode get() = store.isFullscreenMode
  fun setSingleTapZoom(on: Boolean) = store.setSingleTapZoom(on)
  val isFullScreenHighlightAvailable get() = config.viewer.highlightsSettingEnabled
  val isHighlightFullScreen get() = store.isHighlightFullScreen
  fun setHighlightFullScreen(on: Boolean) = store.setHighlightFullScreen(on)
  val isSleepTimeEnabled get() = !config.system.sleepSettingHidden
  fun getSleepTimeText(): String = store.sleepTimeText
  fun getOptionLabels(): List<String> = store.optionLabels
  val indexPolicy get() = user.sleepTimeIndex
  var indexPolicyToSet: Int
    get() = indexPolicy
    set(value) {
      // The write goes through the store, then user.refresh() reloads the user settings that
      // indexPolicy reads.
      store.setPostponeSleep(value)
      user.refresh()
    }
  val isTranslationAvailable get() = store.isTopicsAvailable
  val selectedDir: File? get() = store.selectedDir
  fun currentStorage(): File? = selectedDir
}
