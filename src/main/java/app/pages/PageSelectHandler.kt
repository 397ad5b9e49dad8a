/*
 * Keeps the page list in step with a page picked in the selector. It stores the page number on the
 * issue, scrolls the list to that page's row and, when an article sits at that row, opens and
 * selects it.
 */
package app.pages

import androidx.recyclerview.widget.LinearLayoutManager
import app.article.Page
import app.library.Issue
import app.items.PageListItem
import app.list.ListEntry
import app.widget.PageSelector

class PageSelectHandler(val state: Issue, val fragment: PageListFragment) : PageSelector.PageSelectListener {
    override fun onPageSelected(page: Page) {
        state.selectedPageNumber = page.number
        // Every row is cast to ListEntry, and only those wrapping a PageListItem can match. With
        // no match the index is -1.
        val index = fragment.adapter().data.indexOfFirst {
            ((it as ListEntry).item as? PageListItem)?.pageNumber == page.number
        }
        (fragment.recyclerView?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
        val article = fragment.articleAt(index)
        if (article != null) {
            fragment.openArticleAt(0, article)
            fragment.onArticleSelected(article)
        }
    }
}
