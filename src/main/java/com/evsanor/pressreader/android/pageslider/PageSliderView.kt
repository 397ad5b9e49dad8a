package com.evsanor.pressreader.android.pageslider

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** The strip of page thumbnails over the reader; shown while open. */
open class PageSliderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun setOpen(open: Boolean) {
        visibility = if (open) View.VISIBLE else View.GONE
    }
}
