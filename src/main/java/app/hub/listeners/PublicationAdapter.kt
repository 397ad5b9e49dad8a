/*
 * Turns hub items into RecyclerView rows, mostly thumbnail views. onCreateViewHolder goes through
 * createThumbnailViewHolder and createItemView, which pick a view from the item's type.
 * onBindViewHolder then casts the row to ThumbnailView and binds a model chosen by the item's
 * subclass. Newspaper models come from buildNewspaperViewModel, which reads showTitle and showDate
 * at bind time. The open factory methods let subclasses change the views, but the type mapping
 * stays fixed.
 */
package app.hub.listeners

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evsanor.chinapress.android.R
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import com.evsanor.pressreader.android.publications.model.HubItemView
import com.evsanor.pressreader.android.v2.thumbnail.view.ThumbnailView
import app.adapters.BaseListAdapter
import app.books.BooksRepository
import com.evsanor.pressreader.android.core.catalog.Newspaper
import app.newspapers.NewspaperViewModel
import yc.NewspaperRepository
import app.config.AppServices
import bn.a_2 as SubscriptionHolder
import app.thumbnails.DocumentItem
import app.thumbnails.PlaceholderItem
import app.utils.bindThumbnailOptions
import app.utils.layoutInflater

abstract class PublicationAdapter(
    val baseUrl: String,
    val pageSize: Point,
    val matchParent: Boolean,
    val subscription: SubscriptionHolder,
    val mode: NewspaperFilter.Mode,
    val repository: NewspaperRepository?,
    val helper: BooksRepository?
) : BaseListAdapter<HubItemView, PublicationAdapter.ThumbnailViewHolder>(publicationDiff) {

    /**
     * Read by buildNewspaperViewModel on each bind, so a change affects only rows bound
     * afterwards.
     */
    var showTitle = false
    var showDate = false

    companion object {
        @JvmField
        val publicationDiff = HubItemDiffCallback()
    }

    /**
     * Builds the model for Publication and FeaturedContentNewspaper rows from the constructor
     * values and the current showTitle and showDate, with a constant false between them.
     */
    open fun buildNewspaperViewModel(newspaper: Newspaper): NewspaperViewModel =
        NewspaperViewModel(
            newspaper,
            subscription,
            baseUrl,
            pageSize.x,
            pageSize.y,
            showTitle,
            false,
            showDate,
            mode
        )

    /**
     * Used for all five thumbnail view types; the width always wraps the content and the height
     * follows matchParent.
     */
    open fun createThumbnailView(parent: ViewGroup): ThumbnailView =
        ThumbnailView(parent.context, null)
            .apply {
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                    if (matchParent) RecyclerView.LayoutParams.MATCH_PARENT else RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }

    /**
     * Any type not listed throws, so every type an item can report must appear here; type 16 gets
     * the inflated loading cell, not a ThumbnailView.
     */
    open fun createItemView(parent: ViewGroup, viewType: Int): View = when (viewType) {
        4,
        21,
        22,
        23,
        26 -> createThumbnailView(parent)
        16 -> parent.layoutInflater.inflate(R.layout.pr_loading_cell, parent, false)
        else -> throw IllegalArgumentException("PublicationAdapter.createView invalid viewType $viewType")
    }

    class HubItemDiffCallback : DiffUtil.ItemCallback<HubItemView>() {
        /**
         * Identity is decided by equalsByIds and content by equals, so an item whose ids match but
         * whose fields changed is rebound in place rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: HubItemView, newItem: HubItemView) = oldItem.equalsByIds(newItem)
        override fun areContentsTheSame(oldItem: HubItemView, newItem: HubItemView) = oldItem == newItem
    }

    /**
     * Final, so the row type always equals the item's own type, which createItemView then turns
     * into a view.
     */
    final override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    open class ThumbnailViewHolder(view: View) : RecyclerView.ViewHolder(view)

    open fun createThumbnailViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
        return ThumbnailViewHolder(createItemView(parent, viewType))
    }

    override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
        // Each branch casts the row to ThumbnailView, which holds because createItemView returns
        // one for the thumbnail types; items of other subclasses are left unbound.
        when (val item = getItem(position)) {
            is HubItemView.Publication -> {
                (holder.itemView as ThumbnailView).apply {
                    bindThumbnailOptions(item.firstItem())
                    bind(buildNewspaperViewModel(item.firstItem().newspaper))
                }
            }
            is HubItemView.FeaturedContentDocument -> {
                (holder.itemView as ThumbnailView).apply {
                    showTitle = true
                    showDate = true
                    showDownload = true

                    val document = item.firstItem().getDocument().data
                    // The URL comes from the current AppServices value rather than baseUrl,
                    // falling back to an empty string, and the row position is passed into the
                    // item.
                    val url = AppServices.current().value?.url
                    val documentItem = DocumentItem(subscription, url ?: "", pageSize.x, pageSize.y, document, position)
                    bind(documentItem)
                }
            }
            is HubItemView.FeaturedContentPlaceholder -> {
                (holder.itemView as ThumbnailView).apply {
                    showTitle = true
                    showDate = true
                    showDownload = false
                    bind(PlaceholderItem(subscription, baseUrl, pageSize.x, pageSize.y))
                }
            }
            is HubItemView.FeaturedContentNewspaper -> {
                (holder.itemView as ThumbnailView).apply {
                    bindThumbnailOptions(item.firstItem())
                    bind(buildNewspaperViewModel(item.firstItem().newspaper))
                }
            }
            is HubItemView.Book -> {
                (holder.itemView as ThumbnailView).apply {
                    showTitle = true
                    showDate = false
                    showAuthor = true
                    // Books draw their name and author over a placeholder background, with the
                    // thumbnail stretched to fit; the adapter itself is passed to BookItem.
                    setFakeThumbnailBackground(R.drawable.books_placeholder)
                    isFakeThumbnailName = true
                    isFakeThumbnailAuthor = true
                    setThumbnailFitXy(true)
                    bind(BookItem(this@PublicationAdapter, item.firstItem().book, subscription, pageSize.x, pageSize.y))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
        return createThumbnailViewHolder(parent, viewType)
    }

    override fun onViewRecycled(holder: ThumbnailViewHolder) {
        super.onViewRecycled(holder)
        (holder.itemView as? ThumbnailView)?.run {
            recycle()
        }
    }
}
