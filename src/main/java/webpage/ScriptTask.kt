package webpage

import io.jalbetix.androidsdk.webview.WebView

/** Runs a script in the view's page, then callback. */
class ScriptTask(
    private val view: WebView,
    private val script: String?,
    private val callback: (() -> Unit)?
) : Runnable {
    override fun run() {
        if (script != null) {
            view.evaluateJavascript(script) { callback?.invoke() }
        } else {
            callback?.invoke()
        }
    }
}
