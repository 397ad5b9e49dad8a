/*
 * Sets the debug mode through the service repository while the progress channel reports busy.
 */
package settings

import app.logging.Logger

class EnableDebugModeCoroutine(
    private val viewModel: SettingsAllViewModel,
    private val enabled: Boolean
) {

    suspend fun run() {
        viewModel.progressChannel.send(true)
        try {
            viewModel.serviceRepository.setDebugMode(enabled)
        } catch (e: java.lang.Exception) {
            Logger.d(e)
        }
        // Reached after a logged failure too, so progress is cleared.
        viewModel.progressChannel.send(false)
    }
}
