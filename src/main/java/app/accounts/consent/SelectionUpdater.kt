package app.accounts.consent

// Emits the option with its selected state inverted
class SelectionUpdater(
    private val viewModel: EmailConsentViewModel,
    private val option: EmailConsentViewModel.Option,
    private val enabled: Boolean
) {
    /**
     * Suspends until the channel accepts the pair. The sent state is always the inverse of
     * enabled.
     */
    suspend fun update() {
        viewModel.optionChannel.send(
            Pair(
                option,
                !enabled
            )
        )
    }
}
