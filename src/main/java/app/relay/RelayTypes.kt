package app.relay

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.UUID

/** Gets every message the page posts to the relay, as JSON. */
interface MessageListener {
    fun onMessage(json: String)
}

/** What a message asks of the other side: call a function, or set a value at a path. */
enum class MessageType { SET, APPLY }

/** How a value travels: as plain JSON, or as a handler (a proxy, or a thrown error). */
enum class WireValueType { RAW, HANDLER }

/** A native function the page may call back, known to the page by id. */
class JsProxy<T>(val target: T) {
    val id: String = UUID.randomUUID().toString()
}

/** A weak reference to a proxy that remembers the proxy's id once the proxy is gone. */
class KeyedReference<T>(referent: T, queue: ReferenceQueue<in T>, val key: String) : WeakReference<T>(referent, queue)
