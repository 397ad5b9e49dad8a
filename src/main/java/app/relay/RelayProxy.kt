/*
 * Turns a call or an assignment on a remote path into a message sent through the relay. It then
 * suspends until a listener keyed by a fresh UUID resumes it with the reply. The relay is held
 * weakly, and both methods return null at once if it has been collected. Proxies sent along are
 * recorded in the relay's maps under the keyToPath lock, so later messages carrying their ids can
 * reach them.
 */
package app.relay

import io.jalbetix.androidsdk.relay.Message
import io.jalbetix.androidsdk.relay.WireValue
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.coroutines.suspendCoroutine

class Delegate(
    private val relayRef: WeakReference<Relay>,
    private val portId: String?,
    private val path: List<String>?
) {
    suspend fun <T> applyRemote(arguments: Array<T>): Any? {
        val relay = relayRef.get() ?: return null
        val keys = path
        val args = arguments.toList()
        val optionalPortId = portId
        return suspendCoroutine { continuation ->
            val id = UUID.randomUUID().toString()
            val listener = ResponseHandler(relay, id, continuation)
            // The listener is added before the message is posted, so a reply cannot arrive before
            // anyone is listening for it.
            relay.listeners.add(listener)

            relay.postMessage(
                Message(
                    id, MessageType.APPLY, keys, null,
                    args.map {
                        if (it is JsProxy<*>) {
                            // Registered by id, so incoming messages whose port id equals this
                            // proxy's id are routed to it.
                            synchronized(relay.keyToPath) { relay.idToProxy[it.id] = it }
                            WireValue(null, WireValueType.HANDLER, hashMapOf("id" to it.id), "proxy")
                        } else {
                            relay.toWireValue(it)
                        }
                    }
                ),
                optionalPortId
            )
        }
    }

    suspend fun <T : Any?> set(value: T): Boolean? {
        val relay = relayRef.get() ?: return null
        val key = path
        val optionalPortId = portId
        var proxyOrValue: Any? = value
        val id = UUID.randomUUID().toString()

        if (value is JsProxy<*>) {
            synchronized(relay.keyToPath) {
                relay.pathToProxy[key] = value
                relay.keyToPath[value.id] = key
            }
        } else if (value is Function<*>) {
            val proxy = JsProxy(value)
            synchronized(relay.keyToPath) {
                relay.pathToProxy[key] = proxy
                relay.keyToPath[proxy.id] = key
            }
            proxyOrValue = proxy
        }

        return suspendCoroutine { continuation ->
            val listener = SetResponseHandler(relay, id, continuation)
            relay.listeners.add(listener)
            relay.postMessage(
                Message(
                    id, MessageType.SET, key,
                    relay.toWireValue(proxyOrValue)
                ),
                optionalPortId
            )
        }
    }
}
