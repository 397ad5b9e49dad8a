package settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.StorageUtils
import app.mirovik.HotspotManager
import com.evsanor.chinapress.android.R
import data.DataManager
import items.StorageItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import settings.app.AppSettingsStore
import settings.app.DebugSettings
import settings.app.MirovikState
import timber.log.Timber

/** State of the settings screen; long actions report progress on progressChannel. */
class SettingsAllViewModel(
    val serviceRepository: DebugSettings,
    val hotspotRepository: MirovikState,
    val settings: ScreenSettings,
    hotspotManager: HotspotManager,
    private val dataManager: DataManager
) : ViewModel() {
    /** true when a long action starts, false when it ends. */
    val progressChannel = Channel<Boolean>(Channel.UNLIMITED)

    /** The hotspot state returned by each update. */
    val hotspotChannel = Channel<Any?>(Channel.CONFLATED)

    /** The chosen storage folder; a change updates the storage row. */
    val initFlow = MutableStateFlow(settings.selectedDir)

    /** Whether the screen is kept on. */
    val checkboxFlow = MutableStateFlow(settings.keepScreenOn)

    val hotspot = HotspotSwitch(hotspotManager)
    val serviceNames = ServiceNames()
    val clickTimestamps = ArrayList<Long>()
    val smartEditEnabled get() = settings.store.settings.context.resources.getBoolean(R.bool.smart_edition)
    val tipsEnabled get() = settings.store.config.features.onboardingEnabled
    val autoCleanupEnabled get() = !settings.store.config.features.restrictionEnabled

    /** How many back issues the cleanup can keep. */
    val cleanupOptions = listOf(1, 2, 3, 5, 7, 14, 30)
    val storagePathEnabled get() = StorageUtils.externalStorageActive
    val keepScreenOn get() = settings.keepScreenOn
    val deliveryEnabled get() = settings.store.isAutoDownload
    val internalStorageHidden get() = !StorageUtils.externalStorageActive

    /** The start pages' names, in AppSettingsStore.startPages order. */
    val startScreenOptions: List<Int>
        get() = settings.store.startPages.map {
            when (it) {
                AppSettingsStore.MY_LIBRARY -> R.string.start_my_library
                AppSettingsStore.NEWSFEED -> R.string.start_newsfeed
                AppSettingsStore.LOCAL_STORE -> R.string.start_local_store
                else -> R.string.start_favorites
            }
        }

    fun startScreenDescriptionRes() = startScreenOptions.getOrElse(settings.startActivityIndex) { startScreenOptions[0] }

    /** Reads the values again; section names the section shown ("" for all), which the app's trackers count as a screen view. */
    fun refresh(section: String) {
        Timber.d("settings refresh %s", section)
        app.di4.AppContainer.getInstance().analyticsTracker.identify(section)
        settings.store.settings.refresh()
        initFlow.value = settings.selectedDir
        checkboxFlow.value = settings.keepScreenOn
    }

    /** The cleanup dialog's names: the settings, the options, and clearing the caches. */
    val preferences get() = settings
    val keepBackIssuesOptions get() = cleanupOptions
    fun cleanup() = dataManager.clear(0)

    /** Moves the issues to the chosen storage and makes it current. */
    fun changeStorage(item: StorageItem) {
        if (!item.isEnabled || item.isSelected) return
        viewModelScope.launch(Dispatchers.IO) {
            settings.store.selectedDir = if (item.location.isDefault) null else item.location.path
            MoveNewspaperCoroutine(this@SettingsAllViewModel, item.location.path).run()
            initFlow.value = settings.selectedDir
        }
    }

    /** level: 0 caches, 1 also downloads, 2 everything (see DataManager); off the main thread. */
    fun clearData(level: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            progressChannel.send(true)
            dataManager.clear(level)
            progressChannel.send(false)
        }
    }

    /** The HotSpot switch: disabling it stops the hotspot checks. */
    class HotspotSwitch(private val manager: HotspotManager) {
        val isDisabled get() = manager.isDisabled

        fun setDisabled(disabled: Boolean) {
            manager.configuration.hotspot.enabled = !disabled
            if (!disabled) manager.refresh()
        }

        fun refresh() = manager.refresh()
    }

    /** The debug server modes; choosing one switches the server off the main thread. */
    inner class ServiceNames {
        fun description(): String = serviceRepository.serverMode
        fun list(): List<String> = serviceRepository.serverModes
        fun selectedIndex() = serviceRepository.serverModeIndex
        fun set(name: String) {
            viewModelScope.launch(Dispatchers.IO) { UpdateServiceCoroutine(this@SettingsAllViewModel, name).run() }
        }
    }
}
