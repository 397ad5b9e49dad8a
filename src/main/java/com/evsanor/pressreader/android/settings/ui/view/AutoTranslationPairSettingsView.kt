/*
 * Shows one language pair's text beside a remove button in a horizontal row.
 */
package com.evsanor.pressreader.android.settings.ui.view

import android.content.Context
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

/** A stored language pair with its remove button. */
class AutoTranslationPairSettingsView(context: Context) : LinearLayout(context) {
  val languagesTextView = TextView(context)
  val removeButton = ImageButton(context).apply { setImageResource(android.R.drawable.ic_menu_close_clear_cancel) }

  init {
    orientation = HORIZONTAL
    // Zero width with weight 1 lets the text take all space the button leaves, keeping the button
    // at the row's end.
    addView(languagesTextView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    addView(removeButton)
  }
}
