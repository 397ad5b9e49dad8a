package app.accounts.consent

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** Hands the sign-in providers' events to the screen showing them, in order. */
class ProviderViewModel : ViewModel() {
    private val channel = Channel<ProviderEvent>(Channel.UNLIMITED)
    val events: Flow<ProviderEvent> = channel.receiveAsFlow()

    fun post(event: ProviderEvent) {
        channel.trySend(event)
    }
}
