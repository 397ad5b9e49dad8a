package webpage

import io.jalbetix.androidsdk.webview.WebView
import kotlinx.coroutines.CoroutineScope

/** Loads url (or reloads the current page when null) and runs callback once it has loaded. */
class ReloadCoroutine(
    private val view: WebView,
    private val url: String?,
    private val callback: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (view.webViewClient as PageClient).pageEvents.listeners.add(PageLoadListener(view, url, callback))
        if (url != null) view.loadUrl(url) else view.reload()
    }
}
