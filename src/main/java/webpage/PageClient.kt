package webpage

import android.webkit.WebView
import android.webkit.WebViewClient

/** Page client of the SDK's web view: when a page has loaded, the listeners waiting on that view run. */
class PageClient : WebViewClient() {
    val pageEvents = PageEvents()

    override fun onPageFinished(view: WebView, url: String?) {
        for (listener in pageEvents.listeners.toList()) {
            if (listener.view === view) {
                pageEvents.listeners.remove(listener)
                listener.callback?.invoke()
            }
        }
    }
}

/** The listeners waiting for a page load. */
class PageEvents {
    val listeners = mutableListOf<PageLoadListener>()
}

/** Waits for view to finish loading url, then runs callback once. */
data class PageLoadListener(
    val view: io.jalbetix.androidsdk.webview.WebView,
    val url: String?,
    val callback: (() -> Unit)?
)
