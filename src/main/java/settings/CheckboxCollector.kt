package settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/** Mirrors the emitted state on the settings toggle. */
class CheckboxCollector(
    private val flow: Flow<Boolean>,
    private val fragment: SettingsAllFragment
) {
    suspend fun run() {
        // The toggle follows the newest emitted value; a newer one cancels the older.
        flow.collectLatest { fragment.binding.toggleSection.toggleItem.isChecked = it }
    }
}
