/*
 * Shows interests as fixed-width cells, each with a name, an optional description and an image set
 * up when the cell is about to be drawn. setInterests wraps each Interest in a
 * ListItem.InterestItem and submits the list to the diff-based base adapter. Both clicks and the
 * image step go to the InterestController given at construction.
 */
package app.hub.listeners

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evsanor.chinapress.android.R
import com.evsanor.pressreader.android.publications.view.SearchResultsInterestCell
import app.adapters.BaseListAdapter
import app.common.ClickListener
import app.interests.InterestController
import app.interests.PreDrawListener
import app.interests.model.Interest
import app.util.DisplayUtils as ScreenMetrics

class SearchResultsInterestAdapter(
    val listener: InterestController,
    var hasSpacing: Boolean
) : BaseListAdapter<SearchResultsInterestAdapter.ListItem, SearchResultsInterestAdapter.InterestViewHolder>(diffCallback) {

    var tryAgainCallback: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun setInterests(
            adapter: SearchResultsInterestAdapter,
            interests: List<Interest>
        ) {
            // Whenever a new list is submitted, any earlier retry callback is replaced by one that
            // does nothing.
            adapter.tryAgainCallback = {}
            adapter.submitList(interests.map { ListItem.InterestItem(it) })
        }

        @JvmField
        val diffCallback = InterestDiffCallback()
    }

    class InterestViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class InterestDiffCallback : DiffUtil.ItemCallback<ListItem>() {

        /**
         * Every ListItem has viewType 1, so two interest items are the same entry exactly when
         * their ids match.
         */
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return oldItem.viewType == newItem.viewType &&
                    (oldItem !is ListItem.InterestItem || newItem !is ListItem.InterestItem || oldItem.interest.id == newItem.interest.id)
        }

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            // Only the name is compared, so a change to the description alone does not cause a
            // rebind.
            if (oldItem is ListItem.InterestItem && newItem is ListItem.InterestItem) {
                return oldItem.interest.name == newItem.interest.name
            }
            return true
        }
    }

    abstract class ListItem {
        /**
         * Fixed at 1 for every item, so getItemViewType always returns 1 and all rows share one
         * cell type.
         */
        val viewType: Int = 1

        class InterestItem(
            val interest: Interest
        ) : ListItem()
    }

    /**
     * 150 density-independent pixels converted to pixels, e.g. 300 at density 2.0. It is read in
     * onCreateViewHolder, so a new value applies only to cells created afterwards.
     */
    var cellWidth = (150 * ScreenMetrics.density).toInt()

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onBindViewHolder(holder: InterestViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ListItem.InterestItem -> {
                val cell = holder.itemView as SearchResultsInterestCell
                cell.setName(item.interest.name)

                // A null or empty description hides the view with GONE so it takes no space; a
                // non-empty one is shown with its text.
                cell.description?.also {
                    if (!TextUtils.isEmpty(item.interest.description)) {
                        it.visibility = View.VISIBLE
                        it.text = item.interest.description
                    } else {
                        it.visibility = View.GONE
                    }
                }
                cell.setOnClickListener(ClickListener(listener, item.interest, 9))

                // The image is set up once the cell is about to be drawn
                cell.image?.let {
                    val interest = item.interest
                    // The interest's hash code is stored on the cell and given to the listener,
                    // which is added to the cell's view tree once per bind.
                    val tag = interest.hashCode()
                    cell.tag = tag
                    cell.viewTreeObserver.addOnPreDrawListener(
                        PreDrawListener(
                            cell,
                            tag,
                            listener,
                            interest
                        )
                    )
                }

            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestViewHolder {
        val resources = parent.context.resources
        val view = SearchResultsInterestCell(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(cellWidth, RecyclerView.LayoutParams.WRAP_CONTENT).apply {
                // With spacing, only the right margin is set, which leaves a gap after each cell.
                if (hasSpacing) {
                    setMargins(
                        0, 0,
                        resources.getDimensionPixelOffset(R.dimen.publications_publication_cell_spacing),
                        0
                    )
                }
            }
            // 32 dp converted to pixels is truncated to a whole number before becoming a float,
            // e.g. 48f at density 1.5.
            elevation = (32 * ScreenMetrics.density).toInt().toFloat()
        }

        return InterestViewHolder(view)
    }

    override fun onViewRecycled(holder: InterestViewHolder) {
        super.onViewRecycled(holder)
        (holder.itemView as? SearchResultsInterestCell)?.run {
            // Clears the tag set in onBindViewHolder before the cell is reused.
            tag = 0
            recycle()
        }
    }
}
