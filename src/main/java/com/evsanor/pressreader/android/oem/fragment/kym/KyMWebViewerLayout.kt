/*
 * Shows server-supplied HTML in the inherited web view, sized by a height carried in the content,
 * and can add a banner ad above it. loadPageContent builds a URL from the page type, fetches text
 * over HTTP, decodes it into WebContent, stores it in a per-page-type cache file and then displays
 * it. On timeouts or refused connections it reads that cache file instead, which is accepted only
 * while fresh. Links tapped in the page go through handleUriParams, which runs kym/cmd commands,
 * opens other viewer modes or hands the link to an external activity. webContentType, lastLoadTime
 * and bannerView carry state between loads.
 */
package com.evsanor.pressreader.android.oem.fragment.kym

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.material.appbar.AppBarLayout
import com.evsanor.pressreader.android.core.RouterFragment
import com.evsanor.pressreader.android.view.WebViewerLayout
import app.account.StorageUtils
import ads.AdEntry
import advertising.AdsRepository
import ads.BannerPlacement
import ads.BannerPosition
import app.di2.AppComponentImpl
import app.di.AppComponent.ComponentHolder
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.util.Date
import javax.inject.Inject
import app.reading.PageType
import app.util.DisplayUtils
import of.NavigationListener
import com.evsanor.pressreader.android.core.catalog.Newspaper
import ul.d0
import app.di4.AppContainer
import app.advertising.AdvertisementFramework
import xl.b_2
import files.FileReader
import zm.u_2

class KyMWebViewerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebViewerLayout(context, attrs, defStyleAttr) {

    companion object {
        /** Error path of loading web content: timeouts and refused connections show the cached copy, others collapse the view. */
        @JvmStatic
        fun handleWebContentError(layout: KyMWebViewerLayout, pageName: PageType, url: String, e: Throwable) {
            if (e is SocketTimeoutException || e is ConnectException) layout.readFromCache(pageName, url) else layout.layoutParams.height = 0
        }

        /** Error of reading the cached copy: the web view collapses. */
        @JvmStatic
        fun showError(layout: KyMWebViewerLayout, e: Throwable) {
            layout.webView.layoutParams.height = 0
        }

        /**
         * Cache files live under this subdirectory and are named by the page type's value, so each
         * page type keeps one entry and every successful fetch overwrites it.
         */
        const val CACHE_DIRECTORY = "WebContent"
        /**
         * Milliseconds, used for both the connect and the read timeout.
         */
        const val REQUEST_TIMEOUT = 5000
        const val RELOAD_MINIMUM_DELAY = 2000

        /**
         * 1000*60*60*24*2 = 172,800,000 ms, which still fits in an Int.
         */
        const val CACHE_EXPIRATION_PERIOD = 1000 * 60 * 60 * 24 * 2 // 2 days
    }

    /**
     * modified is epoch milliseconds at write time; url is compared only for ORDER pages when
     * reading.
     */
    data class CachedContent(val data: WebContent, val modified: Long, val url: String)

    /**
     * height is multiplied by screen density in setHeight; only admob == 1 requests a banner.
     */
    data class WebContent(val height: Int, val html: String, val admob: Int)

    @Inject
    lateinit var advertisementFramework: AdvertisementFramework

    /**
     * Null when the context is not a NavigationListener, in which case every navigation command
     * and purchase does nothing.
     */
    private val dialogRouter: RouterFragment? by lazy {
        (context as? NavigationListener)?.router
    }
    private val pageController by lazy {
        AppContainer.getInstance().downloadManager
    }
    private val moshi: d0 = d0(d0.a_2().also { it.c(b_2()) })
    private val adsRepository: AdsRepository = AppContainer.getInstance().adsRepository
    /**
     * Epoch millis of the last accepted load; starting at 0 lets the first call through the
     * throttle.
     */
    private var lastLoadTime: Long = 0
    /**
     * Set on every loadPageContent call, even throttled ones, and read by showWebContent to choose
     * the banner placement.
     */
    private var webContentType: PageType? = null
    /**
     * Held so the next banner replaces this one instead of stacking.
     */
    private var bannerView: View? = null
    private val compositeDisposable = bn.a_2()
    private val adapterCachedContent = moshi.a(CachedContent::class.java)
    private val adapterWebContent = moshi.a(WebContent::class.java)

    init {
        val component = ComponentHolder.component
        // The advertising framework is injected only when a component is available.
        if (component != null) {
            KyMWebViewerLayout_MembersInjector.injectAdvertisementFramework(this, (component as AppComponentImpl).createEventBus())
        }
        // Decided once at construction; loadPageContent returns early unless VISIBLE, so a
        // disabled config means no fetches or cache reads.
        visibility = if (AppContainer.getInstance().appConfiguration.webContent.enabled) View.VISIBLE else View.GONE
    }

    private fun pageTypeToBannerPlacement(pageType: PageType): BannerPlacement? {
        // The when is exhaustive over PageType, so adding a page type requires extending this
        // mapping; NONE yields no banner.
        return when (pageType) {
            PageType.NONE -> null
            PageType.HOME -> BannerPlacement.HOME
            PageType.LIBRARY -> BannerPlacement.DOWNLOADED
            PageType.EXPLORE -> BannerPlacement.EXPLORE
            PageType.ORDER -> BannerPlacement.ORDER
            PageType.PAGE_0 -> BannerPlacement.PAGE_0
            PageType.PAGE_N1 -> BannerPlacement.PAGE_N1
        }
    }

    /**
     * Lines are rejoined with '\n' only between them, so a trailing newline is dropped: "a\nb\n"
     * becomes "a\nb". Connection and read exceptions propagate to the caller.
     */
    private fun loadDataFromUrl(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = REQUEST_TIMEOUT
        connection.readTimeout = REQUEST_TIMEOUT
        val text = StringBuilder()
        val inputStreamReader = InputStreamReader(connection.inputStream)
        val reader = BufferedReader(inputStreamReader)
        try {
            while (true) {
                val line = reader.readLine() ?: break
                if (text.isNotEmpty()) {
                    text.append('\n')
                }
                text.append(line)
            }
        } finally {
            reader.close()
            inputStreamReader.close()
        }
        return text.toString()
    }

    private fun loadWebContentData(url: String, pageName: PageType) {
        // Decoding and writeToCache run before showWebContent, so displayed fresh content has
        // already been persisted; a null decode writes nothing.
        compositeDisposable.b(
            u_2
                .r { loadDataFromUrl(url) }
                .F(vn.a_2.c)
                .k { e ->
                    // Fall back to the cached copy on network errors, otherwise hide the view.
                    if (e is SocketTimeoutException || e is ConnectException) {
                        readFromCache(pageName, url)
                    } else {
                        // This collapses the whole layout, not just the web view.
                        layoutParams.height = 0
                    }
                }
                .t { result ->
                    val logger = dt.a_2.a
                    logger.o("KYM WEB VIEW")
                    logger.a("$url\n$result")
                    adapterWebContent.fromJson(result)?.also { content ->
                        writeToCache(content, pageName, url)
                    }
                }
                .u(an.a_2.a())
                .t { showWebContent(it!!) }
                .A()
        )
    }

    private fun readFromCache(pageName: PageType, url: String) {
        // A cached entry is used only if under two days old and, for ORDER, stored for the same
        // URL: written at T, a read at T+1 day (86,400,000 < 172,800,000) succeeds, one at T+3
        // days does not.
        compositeDisposable.b(
            u_2
                .r {
                    val path = StorageUtils.getSubDir(CACHE_DIRECTORY)
                    val file = File(path, pageName.value)

                    if (file.exists()) {
                        val cachedContent = adapterCachedContent
                            .fromJson(FileReader.readStream(FileInputStream(file)).toString())
                        if (cachedContent != null && Date().time - cachedContent.modified < CACHE_EXPIRATION_PERIOD &&
                            (pageName != PageType.ORDER || url == cachedContent.url)
                        ) {
                            return@r cachedContent.data
                        }
                    }
                    // Fallback content has height 0, so showWebContent loads an empty document and
                    // setHeight collapses the web view.
                    return@r WebContent(0, "<HTML></HTML>", 0)
                }
                .F(vn.a_2.c)
                .k {
                    // If we are unable to get the data, make the view invisible.
                    webView.layoutParams.height = 0
                }
                .u(an.a_2.a())
                .t { showWebContent(it) }
                .A()
        )
    }

    /**
     * Converts to pixels by density with truncation: 120 at density 2.75 gives 330 px. The bottom
     * inset margin applies only under AppBarLayout params; reassigning layoutParams makes the new
     * size take effect.
     */
    private fun setHeight(height: Int) {
        val params = webView.layoutParams
        params.height = (height * DisplayUtils.density).toInt()
        val p = params as? AppBarLayout.LayoutParams
        p?.bottomMargin = DisplayUtils.getBottomInset(context)
        webView.layoutParams = params
    }

    private fun showWebContent(content: WebContent) {
        // The ad goes at index 0, above the web view, in place of the one shown before, and only for
        // page types that map to a banner placement. NONE maps to none.
        if (content.admob == 1) {
            webContentType?.let { type ->
                (pageTypeToBannerPlacement(type)?.let {
                    adsRepository.getAdBuilder(
                        it,
                        BannerPosition.TOP
                    ) as AdEntry.AdEntryBuilder?
                })?.let {
                    val adView = advertisementFramework.createAdView(context, it)
                    // The previous banner is removed before the new one is added at index 0.
                    bannerView?.let { old -> removeView(old) }
                    bannerView = adView
                    addView(adView, 0)
                }
            }
        }

        // HTML is loaded with an empty base URL, and the height is applied after the load call.
        webView.loadDataWithBaseURL("", content.html, "text/html", "UTF-8", "")
        setHeight(content.height)
    }

    /**
     * Returns true when handled, false to let the web view load the URL in place, and null when
     * unrecognised so the caller opens it externally. Opaque URIs such as mailto: return null
     * early because Uri query lookups throw on them.
     */
    fun handleUriParams(viewMode: KymWebViewerFragment.ViewMode?, uri: Uri, calledFromController: Boolean = false): Boolean? {
        if (uri.isOpaque) return null
        if ("kym" == uri.scheme || "cmd" == uri.scheme) {
            processCommand(uri, viewMode)
            return true
        }
        for (param in uri.queryParameterNames) {
            // A flag counts only when its value parses to 1: smallview=1 triggers, smallview=true
            // is skipped. The first qualifying parameter in URI order decides the result.
            val paramValue = uri.getQueryParameter(param)?.toIntOrNull() == 1
            if (!paramValue) continue
            when (param) {
                "smallview" -> {
                    when (viewMode) {
                        // Already in that mode, so the page loads in place.
                        KymWebViewerFragment.ViewMode.SMALL -> return false
                        else -> {
                            // The full URI is passed under WEB_URL; true is returned even when no
                            // router exists.
                            dialogRouter?.let {
                                if (calledFromController) it.dismissDialog()
                                pageController.openFragment(it, Bundle().apply {
                                    putString("WEB_URL", uri.toString())
                                })
                            }
                        }
                    }
                    return true
                }
                "fullscreen" -> {
                    when (viewMode) {
                        KymWebViewerFragment.ViewMode.FULLSCREEN -> return false
                        else -> {
                            dialogRouter?.let {
                                if (calledFromController) it.dismissDialog()
                                pageController.openFragment(it, Bundle().apply {
                                    putString("WEB_URL", uri.toString())
                                })
                            }
                        }
                    }
                    return true
                }
                "keep" -> return false
            }
        }
        return null
    }

    private fun processCommand(uri: Uri, viewMode: KymWebViewerFragment.ViewMode?) {
        // cid falls back to maincid and may stay null; order counts only as the exact string "1",
        // and date defaults to "".
        val cid = uri.getQueryParameter("cid") ?: uri.getQueryParameter("maincid")
        val isOrder = (uri.getQueryParameter("order") ?: "0") == "1"
        val date = uri.getQueryParameter("date") ?: ""
        when (uri.host) {
            "height" -> {
                val height = uri.getQueryParameter("height")?.toIntOrNull() ?: 0
                // In SMALL or FULLSCREEN, a height of 0 (missing or non-numeric included) goes
                // back and other heights are ignored; in any other mode the height resizes the
                // view.
                when (viewMode) {
                    KymWebViewerFragment.ViewMode.SMALL, KymWebViewerFragment.ViewMode.FULLSCREEN -> {
                        if (height == 0) dialogRouter?.handleBack()
                    }
                    else -> {
                        setHeight(height)
                    }
                }
            }
            "buy" -> {
                dialogRouter?.let {
                    // buy always passes isCollection = true, while purchase takes it from the
                    // order parameter.
                    pageController.openPurchase(it, cid, null, date = date, isCollection = true, pageNumber = -1)
                }
            }
            "purchase" -> {
                dialogRouter?.let {
                    pageController.openPurchase(it, cid, null, date = date, isCollection = isOrder, pageNumber = -1)
                }
            }
        }
    }

    private fun writeToCache(data: WebContent, pageName: PageType, theUrl: String) {
        // Stamps the entry with the current time, which readFromCache compares against the
        // expiration period.
        val cachedContent = adapterCachedContent.toJson(
            CachedContent(
                data,
                Date().time,
                theUrl
            )
        )
        val path = StorageUtils.getSubDir(CACHE_DIRECTORY)
        val file = File(path, pageName.value)
        FileReader.writeText(cachedContent.toString(), file)
    }

    override fun loadPageContent(pageName: PageType, newspaper: Newspaper?, pageIndex: Int) {
        webContentType = pageName
        if (visibility != View.VISIBLE) {
            return
        }

        val currentTime = Date().time
        // Throttle example: a load at 10,000 ms blocks a call at 11,500 (diff 1,500 < 2,000),
        // while one at 12,100 proceeds.
        if (currentTime - lastLoadTime < RELOAD_MINIMUM_DELAY) {
            return
        }

        lastLoadTime = Date().time
        setBackgroundColor(Color.TRANSPARENT)
        val extender = AppContainer.getInstance().clock as KymWebLinkExtender

        // Only PAGE_0 and PAGE_N1 include the page index in the URL.
        val url = if (pageName == PageType.PAGE_0 || pageName == PageType.PAGE_N1) extender.webContentUrl(pageName, newspaper, pageIndex) else extender.webContentUrl(pageName, newspaper)
        loadWebContentData(url, pageName)
        // The client is replaced on every load. Links are checked in KEEP mode, so smallview and
        // fullscreen open another viewer. Unrecognised links go to ACTION_VIEW, with exceptions
        // such as a missing handling activity logged, and returning true keeps the web view from
        // navigating.
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                val logger = dt.a_2.a
                logger.o("DEBUGDEBUG")
                logger.a("shouldOverrideUrlLoading: $url")
                val uri = Uri.parse(url)
                val handled = handleUriParams(KymWebViewerFragment.ViewMode.KEEP, uri)
                if (handled != null) return handled
                try { (context as Activity).startActivity(Intent(Intent.ACTION_VIEW, uri)) } catch (e: Exception) { dt.a_2.a.e(e, "KyMWebViewerLayout") }
                return true
            }

        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the loads held by compositeDisposable when the view leaves the window.
        compositeDisposable.d()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Let the parent intercept touch events again.
        parent.requestDisallowInterceptTouchEvent(false)
        return super.onTouchEvent(event)
    }
}
