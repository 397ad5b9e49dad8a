/*
 * Each add method wraps one view in LayoutParams centred horizontally with the given margins and
 * appends it below the views already added, so the order of calls is the prompt's top-to-bottom
 * order. Spacing values go straight into margins, so they are pixels. The caller attaches layout
 * to its own screen once the prompt is built.
 */
package app.views

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** Builds an empty-screen prompt: a column of icon, text and button, each added in order. */
class EmptyPromptBuilder(val context: Context) {
  val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

  fun addIcon(drawableRes: Int, topSpacing: Int = 0) {
    // -2 is LayoutParams.WRAP_CONTENT, so the icon takes its drawable's size; topSpacing becomes
    // its top margin.
    add(ImageView(context).apply { setImageResource(drawableRes) }, -2, -2, topSpacing, 0)
  }

  fun addText(textRes: Int, textSize: Int, bottomSpacing: Int = 0) {
    add(TextView(context).apply {
      setText(textRes)
      textAlignment = View.TEXT_ALIGNMENT_CENTER
      // The size is in raw pixels, not sp, so the caller must pass a value already scaled for the
      // screen.
      setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
    }, -2, -2, 0, bottomSpacing)
  }

  fun addButton(textRes: Int, topSpacing: Int, onClick: () -> Unit, width: Int, height: Int, id: Int) {
    add(Button(context).apply {
      setText(textRes)
      this.id = id
      setOnClickListener { onClick() }
    }, width, height, topSpacing, 0)
  }

  private fun add(view: View, width: Int, height: Int, top: Int, bottom: Int) {
    layout.addView(view, LinearLayout.LayoutParams(width, height).apply {
      gravity = android.view.Gravity.CENTER_HORIZONTAL
      topMargin = top
      bottomMargin = bottom
    })
  }
}
