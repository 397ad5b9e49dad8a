/*
 * Acts as a touch overlay over the parent's content. Each non-move event whose point falls
 * strictly inside the parent's current layout rectangle is copied, shifted into that rectangle's
 * own coordinates and sent to the web view. Touchscreen events also go unchanged to the child view
 * unless the parent is forced full screen, and every event is reported as consumed.
 */
package com.evsanor.pressreader.android.view

import android.content.Context
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View

internal class GestureView(context: Context?, private val parent: VideoWebView, val childView: View) :
    View(context) {
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_MOVE) {
            if (event.x > parent.mViewParams.leftMargin && event.x < parent.mViewParams.leftMargin + parent.mViewParams.width && event.y > parent.mViewParams.topMargin && event.y < parent.mViewParams.topMargin + parent.mViewParams.height) {
                val onWebViewMotionEvent = MotionEvent.obtain(event)
                onWebViewMotionEvent.setLocation(
                    event.x - parent.mViewParams.leftMargin,
                    event.y - parent.mViewParams.topMargin
                )
                parent.mWebView.dispatchTouchEvent(onWebViewMotionEvent)
                onWebViewMotionEvent.recycle()
            }
        }
        if (event.source == InputDevice.SOURCE_TOUCHSCREEN && !parent.mForceFullScreen) {
            childView.dispatchTouchEvent(event)
        }
        return true
    }
}
