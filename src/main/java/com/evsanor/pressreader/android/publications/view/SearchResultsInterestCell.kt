package com.evsanor.pressreader.android.publications.view

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** A search result cell for an interest: its image, name and description. */
class SearchResultsInterestCell(context: Context) : LinearLayout(context) {
  val image: ImageView? = ImageView(context)
  private val title = TextView(context)
  val description: TextView? = TextView(context)

  init {
    orientation = VERTICAL
    addView(image, LayoutParams(-1, (90 * resources.displayMetrics.density).toInt()))
    addView(title)
    addView(description)
  }

  fun setName(text: String?) {
    title.text = text
  }

  /** The cell is reused: its image is let go. */
  fun recycle() {
    image?.setImageDrawable(null)
  }
}
