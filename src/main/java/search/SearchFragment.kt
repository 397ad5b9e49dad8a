/*
 * Builds the search screen. On the first view binding it wires the view model's LiveData graph,
 * feeding refresh, title, article and book flags from the repository's state streams. It then
 * observes those streams, builds a tabbed ViewPager with a TabLayoutMediator and configures the
 * search box. The view model outlives the view, so the wiring runs only while isDownloadedFilter
 * is still null, and later bindings only re-observe. Dependencies are fetched in onAttach, so
 * onViewBound relies on onAttach having run first, and navigateTo switches tabs without triggering
 * the tab-selection analytics.
 */
package search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.JsonParser
import com.evsanor.chinapress.android.R
import com.evsanor.pressreader.android.publications.databinding.FragmentSearchBinding
import app.di2.AppComponentImpl
import app.di4.AppContainer
import app.di.AppComponent.ComponentHolder
import base.BindingFragment as BaseFragment
import app.books.BookPager
import app.books.BooksRepository
import errors.ErrorConsumer
import handlers.DeferredAction
import ui.handlers.IntCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import items.SearchItem
import app.ixnotor.ActionObserver
import search.InfoMessageObserver as ConsumerObserver
import observers.LoadingObserver
import app.observer.ObserverDispatcher
import observers.ResultsObserver
import observers.StateObserver
import app.newspaper.open.OpenBookHelper
import app.account.Resource as ResourceState
import results.SuccessConsumer
import routing.RouterListener
import app.search.ArticlesSearchObserver as ArticleReadyObserver
import app.search.CategoriesUpdater
import app.search.CombinedSearchObserver
import searchmodel.RecommendedSearchesCallback
import searchmodel.ResultObserver
import app.search.PublicationsSearchObserver as ResultObserver2
import app.search.SearchBooksObserver
import app.search.SearchMapper
import app.search.SearchViewModel2
import app.hub.listeners.SearchNavigator
import app.hub.listeners.SearchTabsAdapter
import app.home.openArticleView
import com.evsanor.pressreader.android.core.catalog.Newspaper
import items.ArticleEntry

/**
 * Implements SearchNavigator so the tab pages, which receive this fragment through the adapter,
 * can ask it to switch tabs via navigateTo.
 */
class SearchFragment : BaseFragment<FragmentSearchBinding>(), SearchNavigator {
    /**
     * Set in onAttach, as are openBookHelper and booksRepository; viewModel is set in onViewBound.
     * Reading any of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelProvider: ViewModelProvider.Factory
    lateinit var openBookHelper: OpenBookHelper
    lateinit var booksRepository: BooksRepository
    lateinit var viewModel: SearchViewModel2
    /**
     * One instance is registered with both the main and dialog routers in onViewBound and removed
     * from them in onDetach, so removal matches registration.
     */
    private val routerListener = RouterListener()
        .apply {
            addCallback {
                    _: FragmentManager, _: Fragment, _: Context ->
            }
        }

    /**
     * Clears search focus and reports which tab the user picked. Positions outside the adapter's
     * tab list are ignored, and a null tab maps to -1, so it is ignored too.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            binding.searchView.clearSearchFocus();
            // Only a SearchTabsAdapter is handled; for any other adapter the safe cast yields null
            // and no analytics are sent.
            binding.viewPager.apply {
                (adapter as? SearchTabsAdapter)?.let { tabsAdapter ->
                    when (tab?.position ?: -1) {
                        in 0 until tabsAdapter.tabs.size -> {
                            with(AppContainer.getInstance().analytics) {
                                // The tab cannot be null here, because a null tab gives -1 and
                                // fails the range check. The enum is looked up by position in the
                                // adapter's own tab order.
                                when (tabsAdapter.tabs.toList()[tab!!.position]) {
                                    SearchTabsAdapter.Tab.Publications -> onPublicationsTab()
                                    SearchTabsAdapter.Tab.Articles -> onArticlesTab()
                                    SearchTabsAdapter.Tab.Interests -> onInterestsTab()
                                    SearchTabsAdapter.Tab.Books -> onBooksTab()
                                }
                            }
                        }
                    }
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

    }

    companion object {
        const val INITIAL_TAB_INDEX = 0
    }

    /**
     * Returns false so the base fragment shows no toolbar; the search view supplies its own back
     * icon further down.
     */
    override val showsToolbar: Boolean
        get() = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchBinding
        get() = FragmentSearchBinding::inflate

    override fun onViewBound(binding: FragmentSearchBinding) {
        mainRouter?.addRouterListener(routerListener)
        dialogRouter?.addRouterListener(routerListener)
        // Scoped to this fragment's viewModelStore, so a recreated view gets the same instance
        // with its sources already wired.
        viewModel = ViewModelProvider(viewModelStore, viewModelProvider)[SearchViewModel2::class.java]
        // A missing argument defaults to false, which gives the unfiltered search.
        val accessMode = args.getBoolean("opened_from_downloaded", false)
        // isDownloadedFilter also marks the graph as wired. MediatorLiveData.addSource throws if a
        // source is added again with a different observer, so the graph must be built only once.
        if (viewModel.isDownloadedFilter == null) {
            viewModel.apply {
                isDownloadedFilter = accessMode

                errorMessage = searchRepository.statusMessage

                // From downloads, articlesState merges publication state with downloaded results,
                // and each update passes through the view model's handlers. Otherwise it is the
                // repository's publication state itself.
                articlesState = if (accessMode) {
                    MediatorLiveData<ResourceState<*>>().apply {
                        addSource(searchRepository.publicationsState) {
                            onPublicationsResult(this, it)
                        }
                        addSource(searchRepository.downloadedResults) {
                            onDownloadedResult(this, it)
                        }
                    }
                } else {
                    searchRepository.publicationsState
                }

                // A change in the error message, article state or article results recomputes
                // isRefreshing.
                val switchMapStates = listOf(
                    errorMessage,
                    articlesState,
                    articlesResults
                )
                switchMapStates.forEach {
                    isRefreshing.addSource(it, ResultObserver(this))
                }

                // Title and article readiness depend only on the error message and article state,
                // not on the result lists.
                val otherStates = listOf(
                    errorMessage,
                    articlesState
                )
                otherStates.forEach {
                    titleReady.addSource(it, ResultObserver2(this))
                    articleReady.addSource(it, ArticleReadyObserver(this))
                }

                val stateMachine = listOf(
                    errorMessage,
                    articlesState,
                    articlesResults,
                    booksResults
                )
                // bookReady also listens to book results, so of these flags it alone is fed by all
                // four streams.
                stateMachine.forEach {
                    bookReady.addSource(it, CombinedSearchObserver(this))
                }

                // Transformations.map runs its mapper only while the resulting LiveData has an
                // active observer, so these values stay unset until something observes them.
                searchEnabled = Transformations.map(articlesResults, SearchMapper(this))
                bookSearchAllowed =
                    Transformations.map(booksResults, CategoriesUpdater(this))

                val forErrorMessage = listOf(
                    filterVisible,
                    selectedTab,
                    errorMessage
                )
                forErrorMessage.forEach {
                    // pendingFlag is passed to its own observer so that the observer can set it
                    // from filter visibility, the selected tab and the error message.
                    pendingFlag.addSource(it, SearchBooksObserver(pendingFlag, this))
                }
                // A BookPager is created only when books are enabled and a session service exists;
                // otherwise bookPager keeps its previous value.
                if (booksEnabled) {
                    val service = AppContainer.getInstance().sessionManager.currentService
                    if (service != null) {
                        bookPager = BookPager(service)
                    }
                }
                // First-page mode feeds the query and suggestions into pageDisposables and starts
                // a book search. The other mode shows loading and prepares recommended searches.
                if (isFirstPage) {
                    pageDisposables.addSource(
                        searchQuery,
                        ObserverDispatcher(this,
                        10)
                    )
                    pageDisposables.addSource(
                        searchRepository.searchSuggestions,
                        IntCallback(this, 11)
                    )
                    searchBooks()
                } else {
                    // Setting Loading first gives the observers attached below a state to show
                    // before any recommendations arrive.
                    booksSearchResults.value = ResourceState.Loading()
                    val repository = searchRepository
                    val search = RecommendedSearchesCallback(this)
                    val data = repository.recommendedSearches
                    // Recommendations are rebuilt only when the current value is Empty and a
                    // session service exists. A Loading value is left alone to finish.
                    if (data !is ResourceState.Loading<*>) {
                        if (data is ResourceState.Empty<*> && AppContainer.getInstance().sessionManager.currentService != null) {
                            // The stored value is replaced by a copy before the built-in list is
                            // delivered.
                            repository.recommendedSearches = repository.recommendedSearches.copyOf()
                            // A fixed list of suggestion entries is parsed from inline JSON, and
                            // each array element becomes one Suggestion.
                            val jsonElement = JsonParser.parseString("[{\"name\": \"Fernando Castillo\"},{\"name\": \"Andreas Pereira\"},{\t\"name\": \"Wall Street Journal\"},{\"name\": \"New York Times\"},{\"name\": \"Jodie comer\"},{\"name\": \"Donald trump\"},{\"name\": \"Poker\"}]")
                            val items = jsonElement.asJsonArray.map {
                                SearchItem.Suggestion(it.asJsonObject)
                            }
                            // just plus singleOrError emits the single list as a Single. Delivery
                            // is posted to the main thread, and the subscription is kept in the
                            // repository's disposables so it is cleared along with them.
                            repository.disposables.add(
                                Observable
                                    .just(items)
                                    .singleOrError()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                        SuccessConsumer(repository, search, 7),
                                        ErrorConsumer(repository, search, 11)
                                    )
                            )
                        }
                    }

                    // This runs with whatever recommendedSearches holds now, because the
                    // subscription above delivers later, on a main-thread post.
                    handleCategories(repository.recommendedSearches)
                }

                // The deferred action runs on the IO scheduler and completes on the main thread.
                // Its subscription sits in the view model's disposables, so it outlives this view.
                disposables.add(
                    Completable
                        .fromAction(DeferredAction(this, 9))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {}
                )
            }
        }
        // These observers are bound to viewLifecycleOwner. They are added again on every view
        // binding and dropped when the view is destroyed, unlike the sources wired above.
        viewModel.apply {
            if (isFirstPage) {
                // Observes only the stream that matches the mode chosen during wiring:
                // pageDisposables in first-page mode, booksSearchResults otherwise.
                pageDisposables.observe(viewLifecycleOwner, StateObserver(this@SearchFragment,
                    8))
            } else {
                booksSearchResults.observe(
                    viewLifecycleOwner,
                    ResultsObserver(this@SearchFragment, 6)
                )
            }

            pendingFlag.observe(
                viewLifecycleOwner,
                LoadingObserver(this@SearchFragment, 9)
            )

            pendingQuery.observe(viewLifecycleOwner, ObserverDispatcher(this@SearchFragment, 9))

            isRefreshing.observe(
                viewLifecycleOwner,
                IntCallback(this@SearchFragment, 10)
            )

            alertMessage.observe(
                viewLifecycleOwner,
                ActionObserver(
                    this@SearchFragment,
                    10
                )
            )

            infoMessage.observe(
                viewLifecycleOwner,
                ConsumerObserver(this@SearchFragment, 10)
            )

            // A book picked in the books tab opens through its licence.
            openBook.observe(viewLifecycleOwner) { book ->
                if (book != null) openBookHelper.open(book, requireActivity(), routerFragment, subscription)
            }
            // A tapped title opens its issues, a tapped story its article; each tap opens once.
            publicationClicks.observe(viewLifecycleOwner) { item ->
                if (item is Newspaper) pageController.newspaperIssuesFragment(dialogRouter, item.cid, item.serviceName, item.title).also { publicationClicks.value = null }
            }
            // A tapped interest opens its section's articles.
            openSection.observe(viewLifecycleOwner) { section ->
                if (section != null) routerFragment?.showFragment(articles.CategoryFragment.newInstance(section, section.name).also { it.service = AppContainer.getInstance().sessionManager.currentService }, null) {}.also { openSection.value = null }
            }
            // The click is cleared even when routerFragment is null, because also runs on the
            // result of the let call either way.
            articleClicks.observe(viewLifecycleOwner) { item ->
                if (item is ArticleEntry) routerFragment?.let { pageController.openArticleView(it, item.article) }.also { articleClicks.value = null }
            }
        }

        // Without a router fragment or a main activity, no tabs are built and the pager keeps no
        // adapter.
        routerFragment?.let { router ->
            val viewPager = binding.viewPager
            val tabLayout = binding.searchResultsTabLayout
            val activity = activityAsMain ?: return@let
            SearchTabsAdapter(
                activity = activity,
                router = router,
                lifecycleOwner = viewLifecycleOwner,
                viewModel = viewModel,
                searchNavigator = this,
                isDownloadedOnly = viewModel.isDownloadedOnly,
                booksEnabled = viewModel.booksEnabled,
                openBookHelper = openBookHelper,
                booksRepository = booksRepository,
            )
                .also { adapter ->
                    viewPager.offscreenPageLimit = adapter.tabs.size
                    // The page limit equals the tab count, so every tab page stays alive once
                    // created. The adapter must be set before findTabPosition can resolve a tab.
                    viewPager.adapter = adapter

                    // Restores the saved tab. Index 0 is skipped because it is already the pager's
                    // default, and null, -1 or out-of-range results are ignored. For example, a
                    // saved tab at index 2 of 4 moves the pager to 2.
                    findTabPosition(viewModel.selectedTab.value)?.let { position ->
                        if (position in 1 until adapter.itemCount) {
                            viewPager.setCurrentItem(position)
                        }
                    }
                    viewPager.registerOnPageChangeCallback(
                        PageChangeCallback(
                            this,
                            adapter
                        )
                    )
                    // The mediator labels each tab with the adapter's page title; a null title
                    // leaves that tab's text unset.
                    TabLayoutMediator(
                        tabLayout,
                        viewPager
                    ) { tab, position ->
                        adapter.getPageTitle(position)
                            ?.let {
                                tab.text = it
                            }
                    }.attach()
                    // The indicator is synced and the listener added only after the restore, so
                    // restoring a tab does not report a tab selection.
                    tabLayout.setScrollPosition(viewPager.currentItem, 0.0f, true)
                    tabLayout.addOnTabSelectedListener(tabSelectedListener)
                }
        }

        binding.apply {
            with(suggestionsView) {
                setClickedListener(SuggestionsClickListener(this@SearchFragment))
            }
            with(searchView) {
                // The hint names interests only when books are enabled, which is also when the
                // Interests tab exists among the analytics cases.
                if (viewModel.booksEnabled) {
                    setHint(R.string.publications_stories_interests)
                } else {
                    setHint(R.string.publications_stories)
                }
                // Restores the query kept in the repository, so a recreated view shows the last
                // search.
                setText(viewModel.searchRepository.queryText)
                // Swaps the search view's magnifier icon for a back arrow. If the id is not in the
                // layout, findViewById returns null and the icon stays unchanged.
                val imageView =
                    searchView.findViewById<ImageView>(com.appboy.ui.R.id.search_mag_icon)
                imageView?.setImageResource(R.drawable.ic_arrow_back_black_24dp)
                setListener(SearchListener(this@SearchFragment))
                setShowBackIcon(true)
                setForceShowBackIcon(true)
                setOnSearchStartedListener(SearchStartedListener(this@SearchFragment))
                setOnSearchEndedListener(SearchEndedListener(this@SearchFragment))
                refresh()
            }
            // The touch listener gets the binding so it can act on the search views when the
            // results area is touched.
            searchResultsContainer.setInterceptTouchListener(InterceptTouchListener(this@SearchFragment,
                binding))
        }

    }

    /**
     * Returns the tab's index in the adapter's tab list, or -1 if the list lacks it. It returns
     * null when the tab is null or the adapter is not yet a SearchTabsAdapter.
     */
    fun findTabPosition(
        selectedTab: SearchTabsAdapter.Tab?
    ) = selectedTab?.let { navTab ->
        (binding.viewPager.adapter as? SearchTabsAdapter)?.tabs?.indexOf(navTab)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException unless the held component is an AppComponentImpl.
        val component = ComponentHolder.component as AppComponentImpl
        viewModelProvider = component.viewModelFactoryProvider.get()
        openBookHelper = component.provideSessionHandler()
        booksRepository = component.booksRepository.get()
        AppContainer.getInstance().analytics.onAttach()
    }

    /**
     * Pairs with the registration in onViewBound, removing the same routerListener instance from
     * each router.
     */
    override fun onDetach() {
        super.onDetach()
        // A router that the dying activity detached first has dropped its listeners already.
        mainRouter?.takeIf { it.isAdded }?.removeRouterListener(routerListener)
        dialogRouter?.takeIf { it.isAdded }?.removeRouterListener(routerListener)
    }

    /**
     * Moves the pager to the destination tab and reports a show event for it. The show event is
     * sent even when the tab is not found, while an index of -1 or null skips the move.
     */
    override fun navigateTo(destination: SearchTabsAdapter.Tab) {
        findTabPosition(destination)
            ?.takeIf {
                it >= 0
            }
            ?.also { index ->
                binding.apply {
                    // The tab listener is detached while the pager changes programmatically, so
                    // this switch does not also send tab-selected analytics.
                    searchResultsTabLayout.removeOnTabSelectedListener(
                        tabSelectedListener
                    )
                    // Passing true animates the change with a smooth scroll.
                    viewPager.setCurrentItem(
                        index,
                        true
                    )
                    searchResultsTabLayout.addOnTabSelectedListener(
                        tabSelectedListener
                    )
                }
            }
        with(AppContainer.getInstance().analytics) {
            when (destination) {
                SearchTabsAdapter.Tab.Publications -> onShowPublications()
                SearchTabsAdapter.Tab.Articles -> onShowArticles()
                SearchTabsAdapter.Tab.Interests -> onShowInterests()
                SearchTabsAdapter.Tab.Books -> onShowBooks()
            }
        }
    }
}
