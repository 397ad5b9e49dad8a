package app.relay

import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** A function living in the page, returned by a call; refers back to its relay weakly. */
class RemoteProxy(val relayRef: WeakReference<Relay>, val id: String)

/** Resumes a set with the page's answer to the message with this id. */
class SetResponseHandler(
    private val relay: Relay,
    private val id: String,
    private val continuation: Continuation<Boolean?>
) : MessageListener {
    override fun onMessage(json: String) {
        val msg = relay.wireValueAdapter.fromJson(json)
        if (msg?.id != null && msg.id == id) {
            relay.listeners.remove(this)
            continuation.resume(msg.value as? Boolean)
        }
    }
}
