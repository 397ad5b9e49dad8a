/*
 * Routes each LiveData emission to one of many screen, adapter or view model handlers, picked by
 * the integer code fixed at construction and applied to the stored target. Codes 9 and 10 are
 * checked first and act only when the target has the matching type. Any other code, including 9 or
 * 10 with an unmatched target, goes to the when, whose branches cast both target and value without
 * checking, so a mismatched pair throws ClassCastException. The dispatcher keeps no state of its
 * own; each handler updates views, adapters or other LiveData on its target.
 */
package app.observer

import android.view.View
import androidx.lifecycle.Observer
import app.account.Resource
import app.home.HomeFragment
import app.hub.listeners.HubListener
import app.newspaper.open.NewspaperOpenController
import app.newspaper.open.NewspaperOpenHelper
import app.issues.SearchViewModel as PublicationViewModel
import articles.ListItem
import binding.BindingUtils
import binding.SuggestionsUpdater
import callbacks.ConsumerDispatcher
import com.evsanor.pressreader.android.core.catalog.Newspaper
import com.evsanor.chinapress.android.R
import com.evsanor.pressreader.android.core.catalog.MastheadInfo
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo
import com.evsanor.pressreader.android.publications.adapter.SearchResultsArticlesAdapter
import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult
import com.evsanor.pressreader.android.view.LoadingStatusView
import app.util.DisplayUtils
import databinding.SearchBinding
import app.di4.AppContainer
import fragments.EmptyStateFragment
import hub.HubSection
import app.reading.PageType
import publications.CatalogFragment
import search.ArticleMenuFragment
import search.SearchFragment
import search.runPendingQuery
import app.search.SearchViewModel2
import search.SearchStatusFragment
import state.CatalogState
import ui.ViewUtils

/**
 * Shared observer whose behaviour is selected by [kind]; [target] is the object the callback works on.
 */
class ObserverDispatcher(val target: Any, val kind: Int) : Observer<Any?> {

    /**
     * The emitted value is untyped, so each branch casts it to what its source emits, and null is
     * handled per branch.
     */
    override fun onChanged(t: Any?) {
        // When the target type does not match, codes 9 and 10 fall through and end in the else
        // branch below.
        if (kind == 9 && target is SearchFragment) return target.runPendingQuery(t as String?)
        if (kind == 10 && target is SearchViewModel2) return target.loadSuggestions(t as String?)
        when (kind) {
            0 -> {
                with(target as ReadingFragment) {
                    // Only an explicit true shows the dialog; false and null both hide it.
                    if ((t as Boolean?) == true) {
                        showProgressDialog(null)
                    } else {
                        hideProgressDialog()
                    }
                }
            }
            1 -> {
                with(target as HomeFragment) {
                    val resource = t as Resource<*>?
                    swipeRefreshLayout?.isRefreshing = false
                    if (resource == null) return@with
                    loadingStatusView?.let { statusView ->
                        val section = resource.data as HubSection?
                        val isEmpty = section != null && section.newspapers?.isEmpty() == true &&
                            section.categories.isEmpty() && section.collections.isEmpty()
                        // The bare loading view is shown only while loading with nothing to
                        // display; loading with cached content, success and error go through
                        // applyResourceStatus.
                        if (resource is Resource.Loading<*> && isEmpty) {
                            statusView.showLoading(null)
                        } else {
                            DisplayUtils.applyResourceStatus(resource, statusView, null)
                        }
                    }
                    adapter?.let { adapter ->
                        var selectedSection = resource.data as HubSection?
                        if (selectedSection == null) {
                            // Null data becomes HubSection.EMPTY, so the comparison and copyFrom
                            // always have a source.
                            selectedSection = HubSection.EMPTY
                        }
                        // The comparison uses equals, so an equal section skips all adapter work.
                        if (selectedSection != adapter.selectedSection) {
                            if (adapter.expanded) {
                                // Data is copied into the adapter's existing section object rather
                                // than replacing it; when expanded only the row at
                                // adapter.position is redrawn.
                                adapter.selectedSection.copyFrom(selectedSection)
                                adapter.notifyItemChanged(adapter.position)
                            } else {
                                adapter.selectedSection.copyFrom(selectedSection)
                                // When collapsed, items are cleared and rebuilt by refresh before
                                // the full redraw.
                                adapter.items.clear()
                                adapter.refresh()
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
            2 -> {
                with(target as CatalogFragment) {
                    val state = t as CatalogState?
                    if (state == null) return@with
                    applyState(state)
                }
            }
            3 -> {
                with(target as EmptyStateFragment) {
                    val visibility = t as Boolean?
                    emptyView?.visibility = visibility?.let { if (it) View.INVISIBLE else View.VISIBLE } ?: View.VISIBLE
                }
            }
            4 -> {
                with(target as SearchResultsArticlesAdapter) {
                    val isClear = t as Boolean?
                    if (isClear == true) {
                        viewModelRef.get()?.isEmptyResult?.l(null)
                        // The count is read before clearing so the removal notice covers every old
                        // row, e.g. 12 items gives the range starting at 0 with count 12.
                        val itemCount = items.size
                        items.clear()
                        notifyItemRangeRemoved(0, itemCount)
                        // offset returns to 0 along with the emptied list.
                        offset = 0
                    }
                }
            }
            5 -> {
                with(target as HubListener) {
                    val resource = t as Resource<*>?
                    if (resource is Resource.Success<*>) {
                        val searchResult = resource.data as ArticlesSearchResult
                        val items: List<ListItem> = searchResult.items ?: emptyList()
                        // Only items from startOffset on are new, e.g. 30 items with startOffset
                        // 20 gives 10; subList throws if startOffset exceeds the size.
                        val loadedBooks = items.subList(searchResult.startOffset, items.size)
                        // An empty slice marks the end and leaves the emitter uncompleted.
                        if (loadedBooks.isEmpty()) {
                            endReached = true
                        } else {
                            emitter?.c(loadedBooks)
                            emitter?.onComplete()
                        }
                    }
                }
            }
            6 -> {
                with((target as ArticleMenuFragment)) {
                    // The value is cast as non-null, so a null emission throws here.
                    val newspaper = t as Newspaper
                    val publicationTitle = viewModel.title
                    // The view model title wins over both the masthead image and the newspaper
                    // title.
                    if (publicationTitle != null) {
                        titleView?.let { BindingUtils.setText(it, "", publicationTitle) }
                    } else {
                        if (newspaper.masthead != null) {
                            val mastheadHeight = resources.getDimensionPixelOffset(R.dimen.publication_details_masthead_height)
                            val disposables = subscription
                            // The masthead is requested at the height given by the dimension
                            // resource, and the result goes to ConsumerDispatcher code 7 with this
                            // fragment and newspaper.
                            val mastheadImage = MastheadInfo.Companion.loadImage(newspaper.masthead!!.whiteImageId, mastheadHeight).u(an.a_2.a())
                            val observer = gn.d_2(ConsumerDispatcher(this, newspaper, 7))
                            mastheadImage.c(observer)
                            // Adding the observer to subscription ties the image load to that
                            // container.
                            disposables.b(observer)
                        } else {
                            titleView?.let { BindingUtils.setText(it, "", newspaper.title) }
                        }
                    }
                    // Page content loads whichever title path ran.
                    webViewer?.loadPageContent(PageType.ORDER, newspaper, 0)
                    // The newspaper is opened only when details exist and forceDownload is true.
                    if (viewModel.details?.forceDownload == true) {
                        val info = NewspaperInfo().apply {
                            cid = newspaper.id
                            issueDate = viewModel.lastIssueDate
                            val service = viewModel.service.d()
                            // The view model's current service name is used, falling back to the
                            // newspaper's own service name.
                            serviceName = if (service != null) service.getName() else newspaper.serviceName
                            isFree = newspaper.isFree()
                        }
                        NewspaperOpenHelper.openWithOptions(
                            activityAsBase,
                            NewspaperOpenController.OpenOptions(info).apply {
                                openOnFinish = true
                            }, null
                        )
                    }
                }
            }
            7 -> {
                with(target as SearchStatusFragment) {
                    val isLoading = t as Boolean?
                    view?.findViewById<LoadingStatusView>(R.id.hub_loading_status_view)?.visibility = if (isLoading!!) View.VISIBLE else View.GONE
                }
            }
            8 -> {
                with(target as SearchFragment) {
                    val rootView = view
                    // The emitted value is ignored; the current categories resource is read from
                    // the view model.
                    val resource = viewModel.categories.d()
                    if (rootView != null && resource != null) {
                        // The status view is updated before the suggestions, which are filled only
                        // when data is non-null.
                        DisplayUtils.applyResourceStatus(resource, rootView.findViewById<LoadingStatusView>(R.id.search_loading_status_view), null)
                        val result = resource.data
                        if (result != null) {
                            val suggestions = (requireBinding() as SearchBinding).suggestions
                            // The update is deferred to the suggestions view's next pre-draw pass.
                            ViewUtils.runOnPreDraw(suggestions, SuggestionsUpdater(suggestions, result))
                        }
                    }
                }
            }
            else -> {
                with(target as PublicationViewModel) {
                    val resource = t as Resource<*>?
                    if (resource is Resource.Success<*>) {
                        val searchResult = resource.data as PublicationsSearchResult
                        // The newspaper list is rewritten only when the nested resource is also
                        // Success; otherwise the outer resource passes through unchanged below.
                        if (searchResult.newspapers is Resource.Success<*>) {
                            // Example: local issues with cids 5 and 9 and catalog ids 5, 7, 9 keep
                            // 5 and 9; a null list becomes empty.
                            val issues = AppContainer.getInstance().deviceInfo.getIssues()
                            // Keep only newspapers that have an issue in the local library
                            val active = (searchResult.newspapers.data as List<Newspaper>?)?.filter { catalogNewspaper ->
                                issues.any { it.cid == catalogNewspaper.id }
                            } ?: emptyList()
                            // Every field but newspapers is carried over to the new result.
                            val result = PublicationsSearchResult(
                                searchResult.filter,
                                Resource.Success(active, false),
                                searchResult.countries,
                                searchResult.categories,
                                searchResult.languages,
                                searchResult.regions,
                                searchResult.customCategories
                            )
                            // return@with stops the unchanged resource below from overwriting this
                            // result.
                            publicationsLiveData.l(Resource.Success(result, false))
                            return@with
                        }
                    }
                    // Loading, Error, null and Success with non-success newspapers are passed on
                    // as received.
                    publicationsLiveData.l(resource as Resource<PublicationsSearchResult>?)
                }
            }
        }
    }
}
