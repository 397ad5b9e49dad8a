package settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/** Shows the progress dialog while the flow emits true and hides it otherwise. */
class InitViewModelCollector(
    private val flow: Flow<Boolean>,
    private val fragment: SettingsAllFragment
) {
    suspend fun run() {
        // Only the newest state matters; a newer emission cancels handling of the older one.
        flow.collectLatest {
            if (it) fragment.showProgressDialog() else fragment.hideProgressDialog()
        }
    }
}
