package search

import android.view.MotionEvent
import android.widget.TextView
import app.account.Resource
import items.SearchItem
import params.Option
import androidx.viewpager2.widget.ViewPager2
import app.hub.listeners.SearchTabsAdapter
import com.evsanor.pressreader.android.publications.databinding.FragmentSearchBinding

/** A submitted query searches publications, articles, books (when enabled) and topics; an emptied one clears them. */
class SearchListener(private val fragment: SearchFragment) : SearchBarView.Listener {
    override fun onQuery(query: String, submitted: Boolean) {
        if (query.isEmpty()) fragment.viewModel.clearSearch()
        if (!submitted) return fragment.viewModel.searchQuery.setValue(query)
        fragment.viewModel.apply {
            searchPublications(query, isDownloadedFilter == true)
            pendingArticlesQuery = query
            applyPendingArticlesQuery()
            if (booksEnabled) searchBooks(query)
            searchTags(query)
        }
    }
}

class SearchStartedListener(private val fragment: SearchFragment) : Runnable {
    override fun run() {
        fragment.viewModel.searchFocused.value = true
        fragment.viewModel.pendingFlag.value = fragment.viewModel.suggestionsShown()
    }
}

class SearchEndedListener(private val fragment: SearchFragment) : Runnable {
    override fun run() {
        fragment.viewModel.searchFocused.value = false
        fragment.viewModel.pendingFlag.value = false
    }
}

/** A tapped suggestion becomes the query and is searched; typing ends, so the list goes and the results show. */
class SuggestionsClickListener(private val fragment: SearchFragment) : SuggestionsView.ClickedListener {
    override fun onClicked(text: String) {
        fragment.binding.searchView.setText(text)
        SearchListener(fragment).onQuery(text, true)
        fragment.binding.searchView.clearSearchFocus()
    }
}

/** Touching the results ends typing; the touch still reaches the results. A touch on the suggestions reaches them first. */
class InterceptTouchListener(private val fragment: SearchFragment, private val binding: FragmentSearchBinding) :
    InterceptFrameLayout.Listener {
    override fun onIntercept(event: MotionEvent): Boolean {
        val suggestions = binding.suggestionsView
        val onSuggestions = suggestions.isShown && event.y < suggestions.bottom
        if (event.action == MotionEvent.ACTION_DOWN && fragment.isAdded && !onSuggestions) binding.searchView.clearSearchFocus()
        return false
    }
}

/** The page shown is the selected tab the view model keeps across view re-creation. */
class PageChangeCallback(private val fragment: SearchFragment, private val adapter: SearchTabsAdapter) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.viewModel.selectedTab.value = adapter.tabs.toList()[position]
    }
}

/** Lists the suggested queries of a successful resource; other states leave the list empty. */
fun SearchFragment.showSuggestions(resource: Resource<*>?) {
    val list = binding.suggestionsView
    list.removeAllViews()
    ((resource as? Resource.Success<*>)?.data as? List<*>)?.forEach {
        val text = when (it) {
            is Option -> it.value
            is SearchItem.Suggestion -> it.name
            else -> return@forEach
        }
        list.addView(TextView(context).apply { this.text = text })
    }
}

/** A query handed over from elsewhere is typed into the bar and searched, once. */
fun SearchFragment.runPendingQuery(query: String?) {
    if (query.isNullOrEmpty() || view == null) return
    viewModel.pendingQuery.value = null
    binding.searchView.setText(query)
    SearchListener(this).onQuery(query, true)
}
