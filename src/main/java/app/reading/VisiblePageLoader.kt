/*
 * On downward scrolls, gives each visible page holder an offset: how far its top lies below three
 * quarters of the list's height.
 */
package app.reading

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.flow.FlowAdapter
import app.pages.PageHolder
import kotlin.math.max

class VisiblePageLoader : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only do if scrolled down
        if (dy <= 0) {
            return
        }

        // The list must use a LinearLayoutManager and a FlowAdapter, or these casts throw.
        val manager = recyclerView.layoutManager as LinearLayoutManager
        val adapter = recyclerView.adapter as FlowAdapter

        val firstVisibleItem = manager.findFirstVisibleItemPosition()
        if (firstVisibleItem == RecyclerView.NO_POSITION) {
            return
        }

        val lastVisibleItem = manager.findLastVisibleItemPosition()
        if (lastVisibleItem == RecyclerView.NO_POSITION) {
            return
        }

        // For a list 1000 pixels high this is 750, so a page whose top is at 900 gets offset 150
        // and one whose top is at 400 gets 0.
        val offsetY = recyclerView.height * 3 / 4

        // Calculate offset from top of window for current range
        for (pos in firstVisibleItem until lastVisibleItem + 1) {
            // The loop ends at the first position at or beyond the adapter's item count.
            if (pos >= adapter.itemCount) {
                break
            }

            (recyclerView.findViewHolderForLayoutPosition(pos) as? PageHolder)?.let { holder ->
                manager.findViewByPosition(pos)?.let { view ->
                    // Subtract offset from the item's top position
                    holder.setOffset(max(0, view.top - offsetY))
                }
            }
        }
    }
}
