/*
 * Lists the adapter's SectionItem entries as vertical text rows in adapter order and ignores other
 * item types. Tapping a row reports that section to the listener and then dismisses the popup.
 * Listeners added with addOnDismissListener run on each dismissal.
 */
package popups

import android.content.Context
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import jl.BasePopupWindow
import pagemodels.SectionItem
import pages.PageSelectionListener

/** The menu of an issue's sections; tapping one selects it and closes the menu. */
class PageSelectionPopup(context: Context, listener: PageSelectionListener) : BasePopupWindow(context) {
    private val dismissListeners = ArrayList<PopupWindow.OnDismissListener>()

    init {
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        for (section in listener.fragment.adapter.data.filterIsInstance<SectionItem>()) {
            val row = TextView(context)
            row.text = section.title
            row.setOnClickListener {
                listener.onSectionSelected(section)
                dismiss()
            }
            list.addView(row)
        }
        contentView = list
        isFocusable = true
        // A PopupWindow holds a single dismiss listener, so this one relays each dismissal to
        // every added listener in the order they were added.
        setOnDismissListener { dismissListeners.forEach { it.onDismiss() } }
    }

    fun addOnDismissListener(listener: PopupWindow.OnDismissListener) {
        dismissListeners.add(listener)
    }
}
