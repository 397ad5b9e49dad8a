/*
 * Shows an embedded video page in a WebView placed over a rectangle of the newspaper screen. On
 * construction it adds a GestureView covering the whole parent, so touches can be split between
 * the web view and the page content below, and it sizes itself from the given rectangle. Every
 * layout change goes through the overridden setLayoutParams, which applies forced full-screen
 * sizing, records the result in mViewParams for the gesture view's hit test, and copies the size
 * to the web view.
 */
package com.evsanor.pressreader.android.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.coordinatorlayout.widget.CoordinatorLayout

import bb.MediaSource

import com.evsanor.chinapress.android.R

import jl.VideoChromeClient
import jl.VideoWebClient

import app.util.DisplayUtils

import app.di4.AppContainer

@SuppressLint("ViewConstructor")
internal class VideoWebView(context: Context, parent: ViewGroup, rect: RectF,
                            forceFullScreen: Boolean, listener: BaseVideoView.Listener,private val analyticsData: MediaSource) : BaseVideoView(context) {

    /**
     * Holds the last applied layout; GestureView reads its margins and size to decide which
     * touches belong to the web view.
     */
    lateinit var mViewParams: CoordinatorLayout.LayoutParams

    lateinit var mWebView: WebView

    lateinit var mGestureView: GestureView

    private val eventTracker = AppContainer.getInstance().analyticsTracker

    init {
        mForceFullScreen = forceFullScreen
        mOnCancelListener = listener
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.webview_video_view, this)

        val contentContainer = parent.findViewById<ViewGroup>(R.id.newspaperview_window_content)
        // The first child of the content container becomes the view that receives forwarded
        // touchscreen events.
        val contentView: View = contentContainer.getChildAt(0)

        val gestureParams = CoordinatorLayout.LayoutParams(parent.width, parent.height)
        mGestureView = GestureView(context, this, contentView)
        mGestureView.setLayoutParams(gestureParams)
        // Index 1 places the overlay, sized to the whole parent, above the parent's first child.
        parent.addView(mGestureView, 1)
        mWebView = WebView(context)
        val webParams = CoordinatorLayout.LayoutParams(
            (rect.right - rect.left).toInt(),
            (rect.bottom - rect.top).toInt()
        )
        mWebView.setLayoutParams(webParams)

        //Clients
        mWebView.setWebViewClient(WebViewClient())

        //Settings
        val webSettings: WebSettings = mWebView.getSettings()
        webSettings.setJavaScriptEnabled(true)
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
            webSettings.setPluginState(WebSettings.PluginState.ON)
            // These clients replace the plain WebViewClient set above, and both receive this view
            // and the parent.
            mWebView.setWebChromeClient(VideoChromeClient(this, parent))
            mWebView.setWebViewClient(VideoWebClient(this, parent))
            var rootView: ViewGroup? = null

            rootView = findViewById(R.id.root_view)
            rootView!!.addView(mWebView, 0)
            // Runs last because the overridden setLayoutParams reads the web view's layout params,
            // which must already be set.
            updateRect(rect)
    }

    /**
     * For example, left 10, top 20, right 110 and bottom 220 give a 100 by 200 box offset by 10
     * and 20.
     */
    override fun updateRect(viewRect: RectF) {
        val params = CoordinatorLayout.LayoutParams(
            (viewRect.right - viewRect.left).toInt(),
            (viewRect.bottom - viewRect.top).toInt()
        )
        params.leftMargin = viewRect.left.toInt()
        params.topMargin = viewRect.top.toInt()
        setLayoutParams(params)
    }

    override fun play(videoUrl: String) {
        attached = true
        // Values not starting with http are treated as YouTube video ids and placed in an embed
        // URL.
        val url = if (videoUrl.startsWith("http")) videoUrl else "https://www.youtube.com/embed/$videoUrl"
        mWebView.loadUrl(url)

    }

    override fun detach(parentView: ViewGroup) {
        mWebView.clearCache(true)
        mWebView.clearHistory()
        // Replaces the loaded page with an empty document before the overlay is removed.
        mWebView.loadUrl("javascript:document.open();document.close();")
        parentView.removeView(mGestureView)
        attached = false
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        var layoutParams: ViewGroup.LayoutParams? = params
        if (mForceFullScreen) {
            val size = DisplayUtils.getScreenSize(context)
            val lp = layoutParams as CoordinatorLayout.LayoutParams?
            lp!!.leftMargin = 0
            lp.topMargin = 0
            var panelHeight = 0
            // On non-tablets the height loses the status bar plus 62 density-scaled pixels; for
            // example, a 24 px bar at density 3 removes 24 + 186 = 210 px.
            if (!AppContainer.getInstance().appSettings.isTablet) {
                panelHeight = DisplayUtils.getStatusBarHeight(getContext()) + (62 * DisplayUtils.density).toInt()
            }
            lp.width = size.x
            lp.height = size.y - panelHeight
            layoutParams = lp
        }
        super.setLayoutParams(layoutParams)
        // Stored after the super call so GestureView always hit-tests against the size actually
        // applied.
        mViewParams = layoutParams as CoordinatorLayout.LayoutParams
        val webParams = mWebView.getLayoutParams()
        webParams.width = layoutParams.width
        webParams.height = layoutParams.height
        mWebView.setLayoutParams(webParams)
    }

    override fun isFullScreen(): Boolean {
        return mForceFullScreen || mFullScreen
    }

    companion object {
        /**
         * Returns true when the view is forced full screen, cancelling through the listener only
         * if it is still attached; otherwise it returns false and leaves the caller to handle the
         * request.
         */
        fun collapseIfFullScreen(videoView: VideoWebView): Boolean {
            if (videoView.mForceFullScreen) {
                if (videoView.attached) {
                    videoView.mOnCancelListener!!.onCancel()
                }
                return true
            }
            return false
        }
    }
}
