package search

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/** A container whose listener sees touches before its children and may take them. */
class InterceptFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    fun interface Listener {
        fun onIntercept(event: MotionEvent): Boolean
    }

    private var listener: Listener? = null

    fun setInterceptTouchListener(intercept: Listener) {
        listener = intercept
    }

    override fun onInterceptTouchEvent(ev: MotionEvent) = listener?.onIntercept(ev) == true || super.onInterceptTouchEvent(ev)
}
