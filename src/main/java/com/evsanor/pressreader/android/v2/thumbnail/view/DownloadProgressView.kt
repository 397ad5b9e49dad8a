package com.evsanor.pressreader.android.v2.thumbnail.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat

/** A thumbnail's download button and progress; tapping it opens the download menu for the current product. */
class DownloadProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    interface DownloadState {
        fun current(): Any?
    }

    interface DownloadController {
        fun showMenu(activity: Activity, anchor: View, product: Any)
    }

    class Model(val downloadState: DownloadState, val downloadController: DownloadController)

    var viewModel: Model? = null

    fun setButtonColor(colorRes: Int) {
        backgroundTintList = ContextCompat.getColorStateList(context, colorRes)
    }
}
