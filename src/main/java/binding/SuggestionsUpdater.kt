/*
 * Clears the row, then adds one padded TextView per item, in order, while its measured width still
 * fits the width left.
 */
package binding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Fills the suggestions row with the suggested names that fit its measured width (run before it draws). */
class SuggestionsUpdater(val suggestions: ViewGroup, val items: Any) : Runnable {
    override fun run() {
        suggestions.removeAllViews()
        // Content width left, for example 400 wide with 16 padding each side gives 368.
        var room = suggestions.width - suggestions.paddingLeft - suggestions.paddingRight
        val pad = (8 * suggestions.resources.displayMetrics.density).toInt()
        // A value that is not Iterable leaves the row empty.
        for (item in items as? Iterable<*> ?: return) {
            val chip = TextView(suggestions.context).apply {
                text = item.toString()
                setPadding(pad, pad, pad, pad)
            }
            chip.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // Stops at the first chip that doesn't fit, so later shorter ones are skipped too.
            if (chip.measuredWidth > room) break
            room -= chip.measuredWidth
            suggestions.addView(chip)
        }
    }
}
