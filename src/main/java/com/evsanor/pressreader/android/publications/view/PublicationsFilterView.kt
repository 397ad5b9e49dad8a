package com.evsanor.pressreader.android.publications.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The publications filter button; taps go to its listener. */
class PublicationsFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    interface Listener {
        fun onFilterClick()
    }

    @JvmField
    var listener: Listener? = null
}
