/*
 * Only a lift on a link's text is handled; the link's own click is skipped and the single callback
 * runs instead.
 */
package dl

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/** Link movement where a tap on any link runs onClick instead of following it. */
class ClickableLinkMovementMethod(private val onClick: () -> Unit) : LinkMovementMethod() {
  override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
    // Down and move events still go to the base class.
    if (event.action != MotionEvent.ACTION_UP) return super.onTouchEvent(widget, buffer, event)
    val layout = widget.layout ?: return false
    // Padding and scroll convert the touch point into layout coordinates before the character
    // offset under the finger is found.
    val line = layout.getLineForVertical(event.y.toInt() - widget.totalPaddingTop + widget.scrollY)
    val offset = layout.getOffsetForHorizontal(line, event.x - widget.totalPaddingLeft + widget.scrollX)
    if (buffer.getSpans(offset, offset, ClickableSpan::class.java).isEmpty()) return false
    // Clears the link highlight the base class set on the down event.
    Selection.removeSelection(buffer)
    onClick()
    return true
  }

  companion object {
    @JvmStatic
    fun create(onClick: () -> Unit) = ClickableLinkMovementMethod(onClick)
  }
}
