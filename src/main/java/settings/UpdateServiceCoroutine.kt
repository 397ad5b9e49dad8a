/*
 * Sets the server mode to the given service name through the service repository, with progress
 * shown during the call and any exception logged.
 */
package settings

import app.logging.Logger

class UpdateServiceCoroutine(
    private val viewModel: SettingsAllViewModel,
    private val serviceName: String
) {

    suspend fun run() {
        viewModel.progressChannel.send(true)
        try {
            viewModel.serviceRepository.setServerMode(serviceName)
        } catch (e: java.lang.Exception) {
            Logger.d(e)
        }
        viewModel.progressChannel.send(false)
    }
}
