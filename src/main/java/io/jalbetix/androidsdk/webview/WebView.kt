/*
 * A WebView subclass that turns on JavaScript, installs the given PageClient, and keeps a label
 * that it writes into the page's document.title. Scripts run through evaluateScript, which posts a
 * ScriptTask to the main looper, so it can be called from any thread; setTitle and reloadPage both
 * rely on it. Text selection always uses a new SelectionActionMode instead of the caller's
 * callback.
 */
package io.jalbetix.androidsdk.webview

import android.content.Context
import android.os.Handler
import android.view.ActionMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import pagecache.PageCache
import webpage.PageClient
import webpage.PageLoadListener
import webpage.ReloadCoroutine
import webpage.ScriptTask
import webpage.SelectionActionMode

class WebView(
    context: Context,
    private val webViewClient: PageClient
) : android.webkit.WebView(context) {
    /**
     * Starts as the class's simple name; reloadPage writes it back as the page title before
     * reloading.
     */
    internal var label: String?
    private var tapGestureListener: ((Float, Float) -> Unit)? = null
    private var pinchGestureListener: ((String, Double) -> Unit)? = null
    init {
        val scale = resources.displayMetrics.density
        //Make sure JavaScript is enabled
        settings.javaScriptEnabled = true
        setWebViewClient(webViewClient)
        setTitle(WebView::class.simpleName)
        label = WebView::class.simpleName
    }


    companion object {
        /**
         * Held in the companion object, so one map is shared by every WebView in the process.
         */
        val sharedCache = HashMap<String, HashMap<String, PageCache.LoadedPage>>()

        /**
         * Sets the title, then launches ReloadCoroutine on the main dispatcher in GlobalScope, so
         * the reload is not bound to the view's lifecycle.
         */
        fun reloadPage(view: WebView, url: String?, callback: (() -> Unit)?) {
            view.setTitle(view.label)
            GlobalScope.launch(Dispatchers.Main, block = ReloadCoroutine(view, url, callback))
            val listener = PageLoadListener(view, url, callback)
            view.webViewClient.pageEvents.listeners.remove(listener)
        }
    }

    /**
     * A null title becomes the text null through toString before it is quoted.
     */
    fun setTitle(title: String?) {
        //Sets the document title of the loaded page; the title is escaped as a JavaScript string literal
        evaluateScript("document.title=" + JSONObject.quote(title.toString()), null)
    }


    /**
     * The callback argument is not passed on; each selection gets a new SelectionActionMode.
     */
    override fun startActionMode(callback: ActionMode.Callback?): ActionMode {
        val mode = super.startActionMode(SelectionActionMode())
        return mode
    }


    override fun startActionMode(callback: ActionMode.Callback?, type: Int): ActionMode {
        val mode = super.startActionMode(SelectionActionMode(), type)
        return mode
    }

    /**
     * Creates a new Handler on the main looper for each call, so the script runs later, not before
     * this method returns.
     */
    fun evaluateScript(script: String?, callback: (() -> Unit)?) {
        Handler(context.mainLooper).post(ScriptTask(this, script, callback))
    }

    fun setPinchGestureListener(listener: (String, Double) -> Unit) {
        pinchGestureListener = listener
    }

    fun setTapGestureListener(listener: (Float, Float) -> Unit) {
        tapGestureListener = listener
    }
}
