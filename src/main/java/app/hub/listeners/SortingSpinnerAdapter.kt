/*
 * Labels are resolved from each option's string resource once, at construction, in the order of
 * items, so one spinner position indexes both its label and its SortingOption.
 */
package app.hub.listeners

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import kotlin.jvm.internal.Ref

/** The sorting spinner's labels; the open list checks the order at [selected]. */
class SortingSpinnerAdapter(private val selected: Ref.IntRef, context: Context, val items: List<SortingOption>) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items.map { context.getString(it.title) }) {
    // The shared index is read on every call, so after notifyDataSetChanged the check mark moves
    // without rebuilding the adapter.
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getDropDownView(position, convertView, parent).also { (it as? CheckedTextView)?.isChecked = position == selected.element }
}
