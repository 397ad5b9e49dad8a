/*
 * Waits for the reply whose id matches the outgoing message, then resumes the suspended caller
 * with the reply's value, a remote proxy or an exception.
 */
package app.relay

import io.jalbetix.androidsdk.relay.ErrorModel
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Handle messages with id equal to initial message's id
 */
class ResponseHandler(
    private val relay: Relay,
    private val id: String,
    private val continuation: Continuation<Any?>
) : MessageListener {
    override fun onMessage(json: String) {
        val msg = relay.wireValueAdapter.fromJson(json)
        if (msg?.id != null && msg.id == id) {
            // Removed before resuming so the continuation is resumed only once; the relay's
            // concurrent queue allows removal while the relay is iterating over its listeners.
            relay.listeners.remove(this)
            if (msg.type == WireValueType.HANDLER && msg.name == "proxy") {
                val id = (msg.value as Map<*, *>)["id"] as String
                val proxy = RemoteProxy(WeakReference(relay), id)
                continuation.resume(proxy)
            } else if (msg.type == WireValueType.HANDLER && msg.name == "throw") {
                msg.value.let {
                    val errorModel = relay.gson.adapter(ErrorModel::class.java)
                        .fromJson(relay.gson.adapter(Any::class.java).toJson(it))
                    continuation.resumeWithException(Exception(errorModel!!.message))
                }
            } else {
                msg.value.let { continuation.resume(it) }
            }
        }
    }
}
