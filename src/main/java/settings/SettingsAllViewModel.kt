package settings

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import settings.app.DebugSettings
import settings.app.MirovikState

/** State of the settings screen; long actions report progress on progressChannel. */
class SettingsAllViewModel(
    val serviceRepository: DebugSettings,
    val hotspotRepository: MirovikState
) : ViewModel() {
    /** true when a long action starts, false when it ends. */
    val progressChannel = Channel<Boolean>(Channel.UNLIMITED)

    /** The hotspot state returned by each update. */
    val hotspotChannel = Channel<Any?>(Channel.CONFLATED)
}
