/*
 * Feeds a single-choice list of storage locations from items. When items is replaced, the list has
 * to be told, through the BaseAdapter change notification, before it redraws.
 */
package adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import items.StorageItem

/** The storage dialog's rows: title and free space, checked when selected, dimmed when not usable. */
class StorageAdapter(private val context: Context) : BaseAdapter() {
  var items: List<StorageItem> = emptyList()

  override fun getCount() = items.size
  override fun getItem(position: Int) = items[position]
  override fun getItemId(position: Int) = position.toLong()
  override fun isEnabled(position: Int) = items[position].isEnabled

  override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
    val item = items[position]
    // Reuses the recycled row when it is a CheckedTextView; otherwise inflates the platform
    // single-choice row.
    val view = convertView as? CheckedTextView
      ?: View.inflate(context, android.R.layout.simple_list_item_single_choice, null) as CheckedTextView
    // Null parts are dropped, so a title "Internal" with no description shows one line, not
    // "Internal\nnull".
    view.text = listOfNotNull(item.title, item.description).joinToString("\n")
    view.isChecked = item.isSelected
    view.isEnabled = item.isEnabled
    return view
  }
}
