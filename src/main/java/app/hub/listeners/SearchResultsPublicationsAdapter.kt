/*
 * Shows publication search results with a sorting row and a trailing loading row, and loads more
 * pages as the user nears the end. The submitted list holds only real items. getItemCount adds the
 * loading row while hasMore is true, and getItemViewType and onBindViewHolder treat any position
 * past the real items as that row. A bind near the end may start the next page request on the view
 * model's publications state. Sorting choices go back to the view model through a listener.
 */
package app.hub.listeners

import android.graphics.Point
import android.view.ViewGroup
import android.widget.Spinner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evsanor.chinapress.android.R
import com.evsanor.pressreader.android.publications.model.HubItemView
import com.evsanor.pressreader.android.v2.thumbnail.view.ThumbnailView
import app.account.Resource
import app.account.toLoading
import app.consumers.ResultsConsumer
import app.errors.ErrorConsumer
import app.functions.ResultsMapper
import app.search.SearchViewModel2
import bn.a_2 as SubscriptionHolder
import app.utils.layoutInflater
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

class SearchResultsPublicationsAdapter(
    val pageSize: Point,
    val subscription: SubscriptionHolder,
    val viewModel: SearchViewModel2
) : ListAdapter<HubItemView, ItemViewHolder>(
    diffCallback
) {

    /**
     * Read from the view model once at construction; half of it is how far from the end the next
     * page is requested.
     */
    val prefetchDistance = viewModel.maxArticles
    val matchParent = false

    companion object {
        @JvmField
        val diffCallback = HubItemDiffCallback()
    }

    var hasMore: Boolean = true
        set(value) {
            val old = field
            field = value
            if (old != value && super.getItemCount() > 0) {
                // The loading row sits right after the last result, e.g. at position 20 when there
                // are 20 results. It is inserted or removed only when the value actually changes
                // and there is at least one result.
                if (old) notifyItemRemoved(super.getItemCount())
                else notifyItemInserted(super.getItemCount())
            }
        }

    // One extra row for the loading cell while more results may follow
    override fun getItemCount(): Int {
        val count = super.getItemCount()
        // With no results the count is 0 even while hasMore is true, so an empty search shows no
        // loading row; 20 results with hasMore give 21.
        return if (count > 0) return count + (if (hasMore) 1 else 0) else 0
    }

    class HubItemDiffCallback : DiffUtil.ItemCallback<HubItemView>() {
        override fun areItemsTheSame(oldItem: HubItemView, newItem: HubItemView) = oldItem.equalsByIds(newItem)
        override fun areContentsTheSame(oldItem: HubItemView, newItem: HubItemView) = oldItem == newItem
    }

    override fun getItemViewType(position: Int): Int {
        // Positions at or past the real item count have no item and report 16, the loading cell
        // type created in onCreateViewHolder.
        val item = if (position < super.getItemCount()) getItem(position) else null
        return item?.type ?: 16
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = if (position < super.getItemCount()) getItem(position) else null
        when (item) {
            is HubItemView.Sorting -> {
                val itemView = holder.itemView
                val selectedSorting = viewModel.searchState.publications.sorting
                val viewModelReference = WeakReference(viewModel)
                val selectedIndex = Ref.IntRef()
                // This is the index of the current sorting in the holder's items, or 0 when it is
                // not among them. It is kept in an IntRef so the spinner adapter and the listener
                // share one value.
                selectedIndex.element = holder.items.indexOfFirst { it.sorting == selectedSorting }
                if (selectedIndex.element < 0) {
                    selectedIndex.element = 0
                }
                val context = holder.itemView.context
                val sortingAdapter = SortingSpinnerAdapter(selectedIndex, context, holder.items)
                sortingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                val spinner = itemView.findViewById<Spinner>(R.id.publications_sorting_spinner)
                spinner.adapter = sortingAdapter
                spinner.setSelection(selectedIndex.element, false)
                // The listener gets the view model only through a WeakReference, so it does not
                // hold a strong reference to it.
                spinner.onItemSelectedListener = SortingSelectedListener(sortingAdapter, selectedIndex, viewModelReference)
            }
            is HubItemView.Publication -> {
                val item = item as HubItemView.Publication
                (holder.itemView as ThumbnailView).bind(
                    PublicationCellItem(
                        item.firstItem().newspaper,
                        subscription,
                        (viewModel.searchSubtitle),
                        pageSize.x,
                        pageSize.y
                    )
                )
            }
        }
        // Request the next page when the end of the list comes near
        if (position > itemCount - prefetchDistance / 2) {
            // The check above uses getItemCount, which includes the loading row. For example, 20
            // results with hasMore and a prefetch distance of 20 give 21 - 10 = 11, so binding
            // positions 12 to 20 can start a load.
            if (hasMore) {
                val publications = viewModel.searchState.publications
                // Nothing starts while the results are in the Resource.Loading state.
                if (publications.results.value !is Resource.Loading<*>) {
                    val list = publications.results.value?.data?.newspapers?.data
                    val current = publications.results.value
                    // A load starts only when the current results report more pages and already
                    // hold at least one newspaper.
                    if (current != null && current.hasMore && !list.isNullOrEmpty()) {
                        val loading = publications.results.value?.toLoading(loadingMore = true)
                        if (loading != null) {
                            // Published before the request is built, and the same value is handed
                            // to both consumers below.
                            publications.results.value = loading
                        }
                        val searchService = publications.searchService
                        val service = publications.query.services[0]
                        val text = publications.query.text
                        // The next page is requested from offset list.size with the first service
                        // and the current sorting. Results are mapped together with the current
                        // list and delivered on the main thread, and the disposable is kept on the
                        // publications state.
                        publications.loadMoreDisposable = searchService
                            .searchPublications(service, text ?: "", list.size, publications.sorting)
                            .map(ResultsMapper(list, publications, 3))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                ResultsConsumer(publications, loading, list, 2),
                                ErrorConsumer(publications, loading, 7)
                            )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Types 16, 4 and 25 give the loading cell, a thumbnail and the sorting row; any other
        // type throws.
        return when (viewType) {
            16 -> {
                ItemViewHolder(parent.layoutInflater.inflate(R.layout.pr_loading_cell, parent, false))
            }
            4 -> {
                ItemViewHolder(
                    ThumbnailView(parent.context, null).apply {
                        layoutParams = RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.WRAP_CONTENT,
                            if (matchParent) RecyclerView.LayoutParams.MATCH_PARENT else RecyclerView.LayoutParams.WRAP_CONTENT
                        )
                    }
                )
            }
            25 -> {
                ItemViewHolder(parent.layoutInflater.inflate(R.layout.sorting_item, parent, false))
            }
            else -> throw IllegalArgumentException("SearchResultsPublicationsAdapter.createView invalid viewType $viewType")
        }
    }

    override fun onViewRecycled(holder: ItemViewHolder) {
        super.onViewRecycled(holder)
        // Sorting rows are skipped, and other rows are recycled only when they are thumbnails,
        // which leaves out the loading cell.
        if (holder.itemViewType != 25) {
            (holder.itemView as? ThumbnailView)?.run {
                recycle()
            }
        }
    }
}
