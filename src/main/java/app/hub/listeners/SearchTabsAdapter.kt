/*
 * Builds one page per entry of tabs, with the set's order fixing page positions and each tab's
 * ordinal serving as its view type. onCreateViewHolder recovers the tab from that type and makes a
 * vertical list with a Rows adapter. It then subscribes that list to the tab's result LiveData
 * and, for two tabs, to a readiness LiveData. Rows flattens the current Resource into non-null
 * items, labels each by its concrete type, and routes a tap through click to a view-model value or
 * to interact, chosen by tab.
 */
package app.hub.listeners

import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.Resource
import app.books.BooksRepository
import app.search.SearchViewModel2
import com.evsanor.chinapress.android.R
import com.evsanor.pressreader.android.core.RouterFragment
import of.NavigationListener
import app.newspaper.open.OpenBookHelper

/** The search screen's result pages, one list a tab; a tapped row goes to the view model. */
class SearchTabsAdapter(
    val activity: NavigationListener,
    val router: RouterFragment,
    val lifecycleOwner: LifecycleOwner,
    val viewModel: SearchViewModel2,
    val searchNavigator: SearchNavigator,
    val isDownloadedOnly: Boolean,
    val booksEnabled: Boolean,
    val openBookHelper: OpenBookHelper,
    val booksRepository: BooksRepository,
) : RecyclerView.Adapter<SearchTabsAdapter.PageHolder>() {
    /**
     * The ordinal is the view type, so getItemViewType and onCreateViewHolder agree only through
     * the order of Tab.values().
     */
    enum class Tab(val title: Int) {
        Publications(R.string.search_tab_publications),
        Articles(R.string.search_tab_articles),
        Interests(R.string.search_tab_interests),
        Books(R.string.search_tab_books)
    }

    /** Downloaded-only search has publications alone; topics and books show when enabled. */
    val tabs: Set<Tab> = linkedSetOf(Tab.Publications).apply {
        // Example: with tags and books enabled, positions 0 to 3 are Publications, Articles,
        // Interests and Books; with tags off, Books takes position 2.
        if (!isDownloadedOnly) {
            add(Tab.Articles)
            if (viewModel.tagsEnabled) add(Tab.Interests)
            if (booksEnabled) add(Tab.Books)
        }
    }

    /**
     * The page's view is the list itself; keeping rows here lets onBindViewHolder refill it.
     */
    class PageHolder(val list: RecyclerView, val rows: Rows) : RecyclerView.ViewHolder(list)

    class Rows(private val label: (Any) -> String, private val click: (Any) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<Any> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val padding = parent.resources.getDimensionPixelSize(R.dimen.search_row_padding)
            return object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(padding, padding, padding, padding) }) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            (holder.itemView as TextView).text = label(item)
            // The listener captures the item bound at this position, so a recycled view reports
            // its newest item.
            holder.itemView.setOnClickListener { click(item) }
        }
    }

    fun getPageTitle(position: Int): CharSequence? =
        tabs.elementAtOrNull(position)?.let { router.requireContext().getString(it.title) }

    override fun getItemCount() = tabs.size

    override fun getItemViewType(position: Int) = tabs.elementAt(position).ordinal

    private fun source(tab: Tab): LiveData<out Resource<*>> = when (tab) {
        Tab.Publications -> viewModel.statusMessage
        Tab.Articles -> viewModel.infoMessage
        Tab.Interests -> viewModel.tags
        Tab.Books -> viewModel.booksSearchResults
    }

    /**
     * Only Publications and Articles have a readiness stream, so only their empty pages can show a
     * message.
     */
    private fun ready(tab: Tab): LiveData<Resource<Boolean>>? = when (tab) {
        Tab.Publications -> viewModel.titleReady
        Tab.Articles -> viewModel.articleReady
        else -> null
    }

    /**
     * A publication result contributes its newspapers' data and an article result its items. Other
     * data is taken as it is, and anything that is not a List, null included, gives an empty page.
     */
    private fun items(state: Resource<*>?): List<Any> {
        val data = state?.data
        val list = when (data) {
            is com.evsanor.pressreader.android.publications.model.PublicationsSearchResult -> data.newspapers?.data
            is com.evsanor.pressreader.android.publications.model.ArticlesSearchResult -> data.items
            else -> data
        }
        // Null entries are dropped, so [a, null, b] shows two rows.
        return (list as? List<*>)?.filterNotNull() ?: emptyList()
    }

    /**
     * A missing title shows as an empty row; unknown types fall back to toString.
     */
    private fun label(item: Any): String = when (item) {
        is com.evsanor.pressreader.android.core.catalog.Newspaper -> item.title ?: ""
        is tags.TagEntry -> item.tagName
        is items.ArticleEntry -> item.article.title?.text ?: ""
        is com.evsanor.pressreader.android.core.catalog.books.model.Book -> item.title ?: ""
        else -> item.toString()
    }

    /**
     * The casts hold because each page's rows come only from that tab's own source.
     */
    @Suppress("UNCHECKED_CAST")
    private fun click(tab: Tab, item: Any) {
        when (tab) {
            Tab.Publications -> viewModel.publicationClicks.value = item
            Tab.Articles -> viewModel.articleClicks.value = item
            Tab.Interests -> viewModel.interact(item as tags.TagEntry)
            Tab.Books -> viewModel.openBook.value = item as com.evsanor.pressreader.android.core.catalog.books.model.Book
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val tab = Tab.values()[viewType]
        val rows = Rows(::label) { click(tab, it) }
        val list = RecyclerView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutManager = LinearLayoutManager(parent.context)
            adapter = rows
        }
        // A search that found nothing shows its readiness message ("nothing found") in place of the rows.
        val show = { rows.items = items(source(tab).value).ifEmpty { listOfNotNull((ready(tab)?.value as? Resource.Error<*>)?.message) } }
        // Both observers call the same show, so a new result and a readiness change each recompute
        // the rows from the latest values of both. They stay registered for lifecycleOwner's life,
        // not the holder's.
        source(tab).observe(lifecycleOwner) { show() }
        ready(tab)?.observe(lifecycleOwner) { show() }
        return PageHolder(list, rows)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // Binding reads the source alone, so a readiness message reappears only on the next
        // observer callback.
        holder.rows.items = items(source(tabs.elementAt(position)).value)
    }
}
