package com.evsanor.pressreader.android.radio.ui.widget

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView

/** The page behind the radio controls: the page image. */
open class RadioPagePreview(context: Context) : FrameLayout(context) {
  val pageImage = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

  init {
    addView(pageImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
  }
}

/** The preview for radio started from the home feed, where there is no issue page: a plain backdrop. */
class HomeFeedRadioPagePreview(context: Context) : RadioPagePreview(context) {
  init {
    pageImage.setBackgroundColor(0xFF202020.toInt())
  }
}
