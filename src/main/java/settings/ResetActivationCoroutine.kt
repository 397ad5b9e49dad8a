/*
 * Refreshes the services through the service repository, showing progress meanwhile and logging
 * rather than rethrowing any exception.
 */
package settings

import app.logging.Logger

class ResetActivationCoroutine(
    private val viewModel: SettingsAllViewModel
) {

    suspend fun run() {
        viewModel.progressChannel.send(true)
        try {
            viewModel.serviceRepository.refreshServices()
        } catch (e: java.lang.Exception) {
            Logger.d(e)
        }
        viewModel.progressChannel.send(false)
    }
}
