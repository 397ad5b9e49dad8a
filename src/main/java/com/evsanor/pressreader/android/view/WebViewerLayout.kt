/*
 * Wraps a JavaScript-enabled WebView in a vertical LinearLayout and passes page start, loading
 * progress and page title to an optional WebViewerListener. The url field decides whether titles
 * are reported: loadExternalResource stores the address, while loadInternalResource sets it to an
 * empty string, which makes onPageFinished skip the title. Content can come from a remote address,
 * an HTML string or a raw resource, and subclasses supply named pages by overriding
 * loadPageContent. On detach the view loads a blank page.
 */
package com.evsanor.pressreader.android.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import files.FileReader
import app.logging.Logger
import com.evsanor.pressreader.android.core.catalog.Newspaper
import app.reading.PageType

@SuppressLint("SetJavaScriptEnabled")
open class WebViewerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {
    var listener: WebViewerListener? = null

    var url: String? = null

    var webView: WebView = WebView(context)

    init {
        this.orientation = VERTICAL
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // With no stored url, as after loadInternalResource, the title is not passed on.
                if (TextUtils.isEmpty(this@WebViewerLayout.url)) {
                    return
                }
                val title = view.title
                if (title != null) {
                    listener?.onPageTitle(title)
                }
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                listener?.onPageStarted2()
                super.onPageStarted(view, url, favicon)
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                listener?.onProgressChanged2(newProgress)
                super.onProgressChanged(view, newProgress)
            }
        }
        this.addView(webView)
    }

    fun canGoBack() = webView.canGoBack()

    fun canGoForward() = webView.canGoForward()

    fun goBack() = webView.goBack()

    fun goForward() = webView.goForward()

    fun loadContent(content: String) {
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
    }

    fun loadExternalResource(url: String) {
        this.url = url
        webView.loadUrl(url)
    }

    fun loadInternalResource(resId: Int) {
        // Cleared before the zero check, so even a call that loads nothing stops title reporting.
        url = ""
        if (resId == 0) return

        // A failed read is logged, and an empty page is loaded instead.
        val sb = try {
            FileReader.readStream(resources.openRawResource(resId))
        } catch (e: Exception) {
            Logger.instance.d(e)
            StringBuilder()
        }
        // Relative links and images in the resource resolve against the app's assets folder.
        webView.loadDataWithBaseURL("file:///android_asset/", sb.toString(), "text/html", "utf-8", null)
    }

    fun loadPageContent(pageName: PageType) {
        loadPageContent(pageName, null, 0)
    }

    /**
     * Does nothing here; subclasses map a page type, newspaper and resource id to content.
     */
    open fun loadPageContent(pageName: PageType, currentNewspaper: Newspaper?, resId: Int) {}

    override fun onDetachedFromWindow() {
        // Replaces the current page with empty content when the view leaves the window.
        webView.loadDataWithBaseURL("about:blank", "", "text/html", "utf-8", null)
        super.onDetachedFromWindow()
    }

    interface WebViewerListener {
        fun onPageStarted2()
        fun onProgressChanged2(progress: Int)
        fun onPageTitle(title: String)
    }
}
