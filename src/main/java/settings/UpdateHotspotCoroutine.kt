package settings

class UpdateHotspotCoroutine(
    private val viewModel: SettingsAllViewModel,
    private val enabled: Boolean
) {

    suspend fun run() {
        viewModel.progressChannel.send(true)
        // The updateMirovik result is sent on hotspotChannel before progress is hidden.
        viewModel.hotspotChannel.send(viewModel.hotspotRepository.updateMirovik(enabled))
        viewModel.progressChannel.send(false)
    }
}
