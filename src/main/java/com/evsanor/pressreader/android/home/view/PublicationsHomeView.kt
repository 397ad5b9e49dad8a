/*
 * A vertical section made of a header row, with the title and a "more" icon, over a horizontal
 * RecyclerView of publication cells. setPublications stores sortBy and mode, swaps the adapter's
 * list, redraws every row and optionally restores a saved scroll position. The icon's click is
 * handed to c_2 with this view and 6. The section's id is stored only in the view's tag.
 */
package com.evsanor.pressreader.android.home.view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import com.evsanor.pressreader.android.publications.model.HubItemView
import com.appboy.ui.inappmessage.c_2

/** A home section of publications: its title with an action button over a horizontal row of titles. */
class PublicationsHomeView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
  interface Listener {
    fun onActionClick(view: View)
  }

  var listener: Listener? = null
  var sortBy: String = ""
  var mode: NewspaperFilter.Mode = NewspaperFilter.Mode.All
  private val title = TextView(context)
  private val list = RecyclerView(context)
  private val adapter = RowAdapter()

  init {
    orientation = VERTICAL
    val header = LinearLayout(context)
    // A zero width with weight 1 lets the title take whatever width the icon leaves.
    header.addView(title, LayoutParams(0, -2, 1f))
    header.addView(ImageView(context).apply {
      setImageResource(android.R.drawable.ic_menu_more)
      setOnClickListener(c_2(this@PublicationsHomeView, 6))
    })
    addView(header)
    list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    list.adapter = adapter
    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
    addView(list, LayoutParams(-1, -2))
  }

  fun setSingleTitle(text: String?) {
    title.text = text
  }

  /** The section's id is kept as the view's tag. */
  fun setIdObject(id: Any?) {
    tag = id
  }

  /** Shows the rows; a saved scroll state of the same section is restored. */
  fun setPublications(items: List<HubItemView>, sortBy: String, savedState: Parcelable?, mode: NewspaperFilter.Mode) {
    this.sortBy = sortBy
    this.mode = mode
    // The whole list is replaced and every row is rebound, with no diffing.
    adapter.items = items
    adapter.notifyDataSetChanged()
    // Restoring after the new items are set lets the layout manager apply the saved position to
    // the new list. A null state leaves the current scroll as it is.
    if (savedState != null) list.layoutManager?.onRestoreInstanceState(savedState)
  }

  private class RowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<HubItemView> = emptyList()

    override fun getItemCount() = items.size

    /**
     * The padding is in raw pixels, not dp.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
      object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(16, 16, 16, 16) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      // A Publication cell shows its first item's newspaper title. Any other kind shows its first
      // item's id.
      val item = items[position]
      (holder.itemView as TextView).text =
        if (item is HubItemView.Publication) item.firstItem().newspaper.title else item.firstItem().id
    }
  }
}
