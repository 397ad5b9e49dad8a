package app.relay

import android.os.Handler
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.jalbetix.androidsdk.relay.Message
import io.jalbetix.androidsdk.relay.MessageTypeAdapter
import io.jalbetix.androidsdk.relay.WireValue
import io.jalbetix.androidsdk.relay.WireValueTypeAdapter
import java.lang.ref.ReferenceQueue
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible

class Relay(
        private val webView: WebView
) : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Declared before init, since launch below reads it through coroutineContext.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    val listeners = ConcurrentLinkedQueue<MessageListener>()
    val refQueue = ReferenceQueue<JsProxy<*>>()
    val keyToPath = HashMap<String, List<String>?>() // proxy id to the path the proxy was set at
    val pathToProxy = HashMap<List<String>?, JsProxy<*>>() // path to the proxy set at it
    val idToProxy = HashMap<String, JsProxy<*>>()
    val gson = Moshi.Builder().add(MessageTypeAdapter()).add(WireValueTypeAdapter()).build()
    val messageAdapter: JsonAdapter<Message> = gson.adapter(Message::class.java)
    val wireValueAdapter: JsonAdapter<WireValue> = gson.adapter(WireValue::class.java)

    init {
        // The page calls back through this exact global name.
        webView.addJavascriptInterface(JsBridge(), "JalbeTix_Core_WebviewRelay_imports")

        // Blocks on the reference queue and cleans up collected proxies on the main thread,
        // until the relay is cancelled
        launch {
            while (true) {
                // remove() blocks an IO thread until a reference comes or cancelling interrupts it;
                // every enqueued reference must be a KeyedReference or the cast throws and ends the loop.
                val reference = runInterruptible(Dispatchers.IO) { refQueue.remove() } as KeyedReference<*>
                // Removal runs on the main looper instead of this background thread.
                Handler(webView.context.mainLooper).post {
                    // Drops the proxy id's path, then the proxy stored at that path.
                    synchronized(keyToPath) {
                        keyToPath.remove(reference.key)?.let { pathToProxy.remove(it) }
                    }
                }
            }
        }
    }

    fun postMessage(message: Message, optionalPortId: String?) {
        val messageJson = messageAdapter.toJson(message)
        val js = "JalbeTix_Core_WebviewRelay_exports.postMessageWithOptionalPort($messageJson)"
        // With a port id, it is appended as a quoted second argument.
        evaluateJs(
                if (optionalPortId != null)
                    "JalbeTix_Core_WebviewRelay_exports.postMessageWithOptionalPort($messageJson,'$optionalPortId')"
                else
                    js
        )
    }

    /**
     * Proxies travel as a handler holding their id; anything else is sent raw.
     */
    fun toWireValue(a: Any?): WireValue {
        return if (a is JsProxy<*>) {
            WireValue(null, WireValueType.HANDLER, hashMapOf("id" to a.id), "proxy")
        } else {
            WireValue(null, WireValueType.RAW, a)
        }
    }

    private fun evaluateJs(js: String) {
        // WebView calls must be made on its UI thread.
        Handler(webView.context.mainLooper).post {
            webView.evaluateJavascript(js, null)
        }
    }

    private fun invokeProxy(data: String, proxy: JsProxy<*>) {
        val message = messageAdapter.fromJson(data)
        // Only APPLY messages are handled here.
        if (message?.type != MessageType.APPLY) {
            TODO("not implemented")
        }
        val target = proxy.target
        if (target != null) {
            val args = message!!.args!!.map { it.value }
            // Calls the target's invoke method with as many Object parameters as there are arguments
            val method = target.javaClass.getMethod("invoke", *Array<Class<*>>(args.size) { Any::class.java })
            // A lambda's class is not public, so its invoke is opened first.
            method.isAccessible = true
            method.invoke(target, *args.toTypedArray())
        }
    }

    inner class JsBridge {
        @JavascriptInterface
        fun postMessageWithOptionalPort(json: String, optionalPortId: String?) {
            // The port id may name a proxy set at a path or one passed as an argument; both are
            // checked.
            if (optionalPortId != null) {
                val pathProxy = synchronized(keyToPath) {
                    keyToPath[optionalPortId]?.let { pathToProxy[it] }
                }
                pathProxy?.let {
                    invokeProxy(json, it)
                }

                val argProxy = synchronized(keyToPath) { idToProxy[optionalPortId] }
                argProxy?.let {
                    invokeProxy(json, it)
                }
            }

            // Every message reaches all listeners; each one filters by its own id.
            for (listener in listeners) {
                listener.onMessage(json)
            }
        }
    }
}
