/*
 * Home screen that builds a grid feed of hub sections and articles, wires its toolbar, banners and
 * dialogs, and keeps them in step with the view model's LiveData. onAttach fills the injected
 * dependencies before calling super.onAttach, then subscribes to account, adapter and event-bus
 * streams, and onDestroy disposes those subscriptions. onViewCreated creates the adapter only once
 * and then lays out the views, while loadContent routes hub results through mappers to the
 * adapter, the refresh spinner, the status view and the edit button. Bookmark toggles, adapter
 * article updates and ArticlesUpdatedEvent posts all end in updateArticle, which redraws either
 * one row or every article row.
 */
package app.home

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Transformations
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.evsanor.chinapress.android.R
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo
import com.evsanor.pressreader.android.oem.fragment.kym.KyMWebViewerLayout
import com.evsanor.pressreader.android.publications.model.HubItem
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection
import io.reactivex.android.schedulers.AndroidSchedulers
import app.config.AppConfiguration
import app.account.AccountManager
import ads.BannerPlacement
import ads.BannerPosition
import app.article.Article
import app.events.ArticleChangedEvent as ArticlesUpdatedEvent
import feed.ArticleAction
import feed.PopupItem as ArticleMenu
import app.util.AppUtils
import app.di4.AppContainer
import app.catalog.CatalogCache
import app.feed.RequestCache
import app.bus.EventBus
import app.home.adapter.HomeFeedAdapter
import app.home.HomeInjector.Holder as HomeComponentHolder
import app.home.scroll.StickyScrollListener
import app.home.viewmodel.NewspaperItemsMapper
import app.home.viewmodel.NewspaperLoadingMapper
import app.hub.HubSection
import app.hub.events.ConnectionErrorMapper
import app.hub.events.EmptyStateMapper
import app.account.Resource
import ui.handlers.HubObserver
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import app.hub.header.StickyHeaderHelper
import app.mylibrary.popup.NewspaperMenuPopup
import app.navigation.NavigationListener
import app.reading.PageType
import app.reading.holder.ArticleViewHolder
import app.reading.renderer.CompactPageRenderer
import app.reading.renderer.PageRenderer
import app.reading.source.DefaultReadingSource
import app.reading.source.ReadingSource
import app.reading.source.ServiceReadingSource
import app.ui.ColumnHelper
import com.appboy.ui.inappmessage.views.ViewClickDispatcher
import app.util.DisplayUtils
import java.util.Date

/**
 * Home feed screen that lists newspaper and RSS sections ([HubSection]).
 */
class HomeFragment : HomeBaseController(), ViewClickDispatcher {

    /**
     * Created only when it is still null in onViewCreated, and onDestroy does not clear it, so the
     * same adapter and its settings are reused when the view is recreated.
     */
    var adapter: HomeFeedAdapter? = null

    /**
     * Set in onViewCreated and cleared in onDestroy, so callers reach it through safe calls.
     */
    var recyclerView: RecyclerView? = null

    /**
     * Its spinner is stopped by the feedState observer in loadContent, whatever value that
     * LiveData emits.
     */
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * Chosen once, when the fragment is constructed: the no-feed variant reads from the current
     * service, and any other variant uses the default source. The adapter and onArticleOpened both
     * use it, so an opened article comes from the same source as the feed.
     */
    val readingSource: ReadingSource =
        if (isNoFeed) ServiceReadingSource(AppUtils.currentService()) else DefaultReadingSource.create()

    /**
     * Toggles only with an active, authorized service. updateArticle runs from the toggle callback
     * and again on success or error, so the row is redrawn whatever the outcome. Without such a
     * service, the authorization screen opens instead.
     */
    override fun onBookmarkClick(article: Article, view: View?) {
        val service = AppContainer.get().serviceManager.activeService
        if (service != null && DisplayUtils.isAuthorized(service)) {
            DisplayUtils.toggleBookmark(service, article) { updateArticle(article) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ updateArticle(article) }, { updateArticle(article) })
        } else {
            pageController.showAuthorization(dialogRouter, false, false, null)
        }
    }

    /**
     * A null type or any type other than NEWSPAPER or RSS is ignored.
     */
    override fun onFeedTypeSelected(type: HubSection.Type?, view: View) {
        when (type) {
            HubSection.Type.NEWSPAPER -> showNewspaperMenu(view)
            HubSection.Type.RSS -> showChannelsDialog()
            else -> {}
        }
    }

    /**
     * Each observer is bound to viewLifecycleOwner, so it stops when the view is destroyed. All
     * except feedState and collectionsAmount are derived from hubLiveData, so a single hub
     * emission updates the newspaper row, the loading flag, the status view and the edit button.
     */
    override fun loadContent() {
        val homeViewModel = viewModel
        Transformations.map(homeViewModel.hubLiveData, NewspaperItemsMapper(homeViewModel))
            .observe(viewLifecycleOwner) { adapter?.setNewspaperItems(it) }
        val newspapersViewModel = viewModel
        Transformations.map(newspapersViewModel.hubLiveData, NewspaperLoadingMapper(newspapersViewModel))
            .observe(viewLifecycleOwner) { adapter?.setLoading(it) }
        viewModel.feedState.observe(viewLifecycleOwner) { swipeRefreshLayout?.isRefreshing = false }
        viewModel.collectionsAmount.observe(viewLifecycleOwner) { adapter?.collectionsAmount = it }
        // The hub's empty flag shows the choose-publications prompt; a failed load shows the
        // connection error on the status view (its Retry reloads as a swipe does); a failed feed keeps its message.
        val hubObserver = HubObserver(this, 4)
        // After the empty state is applied, a failed adapter feed runs onRefreshStateChanged
        // again, so the hub result cannot hide the feed's connection error.
        Transformations.map(viewModel.hubLiveData, EmptyStateMapper<Resource<HubSection>, Resource<Boolean>>(viewModel))
            .observe(viewLifecycleOwner) { hubObserver.onChanged(it); if (adapter?.loadFailed == true) onRefreshStateChanged(false) }
        // Only an Error result reaches the status view; the view stays as it is for any other
        // result.
        Transformations.map(viewModel.hubLiveData) { ConnectionErrorMapper<Any, Any>(viewModel).apply(it) }
            .observe(viewLifecycleOwner) { if (it is Resource.Error<*>) loadingStatusView?.showError(it.message) }
        // The edit button follows the library whenever the hub changes.
        viewModel.hubLiveData.observe(viewLifecycleOwner) { updateEditButton() }
    }

    /**
     * The button is shown only when the library has items and the recognition quiz is enabled.
     * When the view is absent, either before it is created or after it is destroyed, nothing
     * changes.
     */
    private fun updateEditButton() {
        view?.findViewById<View>(R.id.edit_button)?.visibility =
            if (!viewModel.isEmptyMyLibrary() && AppContainer.get().introManager.isRecognitionQuizEnabled) View.VISIBLE else View.GONE
    }

    /** Back from the reader, the library may hold an issue ordered meanwhile. */
    override fun onResume() {
        super.onResume()
        updateEditButton()
    }

    /**
     * The popup is shown first and the view model's current filter, if any, is applied afterwards.
     * A sort choice reloads the hub, and show-all is passed straight to the view model.
     */
    fun showNewspaperMenu(view: View) {
        val context = view.context
        val popup = NewspaperMenuPopup(context, routerFragment, object : NewspaperMenuPopup.Listener {
            override fun onSortSelected(sort: NewspaperFilter.Sort) {
                // The hub orders its titles by date, by readers (Rate) or else by title.
                viewModel.sortOrder = when (sort) {
                    NewspaperFilter.Sort.Date -> AppConfiguration.SortOrder.Date
                    NewspaperFilter.Sort.Rate -> AppConfiguration.SortOrder.Rate
                    else -> AppConfiguration.SortOrder.Default
                }
                // From now on the row shows its titles in the chosen order, not their latest issues newest first.
                viewModel.titlesLoaded = true
                // Called after both sortOrder and titlesLoaded are set, so the reload uses the new
                // order.
                viewModel.refresh()
            }
            override fun onShowAll() = viewModel.setShowAll(true)
        })
        popup.showAsDropDown(view)
        viewModel.newspaperFilter?.let { popup.applyFilter(it) }
    }

    /**
     * In the PublicationsRSSFeed layout, the loaded channel ids go under "CHANNEL_CIDS"; the key
     * is left out when channels are not loaded. Any other layout opens collections with an empty
     * bundle. The result listener is registered under its key before the dialog opens, and only
     * when dialogRouter is not null, but the dialog is requested either way.
     */
    fun showChannelsDialog() {
        if (viewModel.feedLayout() == AppConfiguration.HomeLayout.PublicationsRSSFeed) {
            val bundle = Bundle()
            viewModel.channels.value?.data?.let {
                bundle.putStringArrayList("CHANNEL_CIDS", ArrayList(it))
            }
            dialogRouter?.let {
                DisplayUtils.listenForResult(it, "channels", ChannelsResultListener(this))
            }
            pageController.showChannels(dialogRouter, bundle)
        } else {
            dialogRouter?.let {
                DisplayUtils.listenForResult(it, "collections", CollectionsResultListener(this))
            }
            pageController.showCollections(dialogRouter, Bundle())
        }
    }

    /**
     * Rebinds the item of the given article, or all article items when the article is null.
     */
    fun updateArticle(article: Article?) {
        // Does nothing until the adapter exists.
        val homeFeedAdapter = adapter ?: return
        if (article != null) {
            val position = homeFeedAdapter.indexOf(article)
            // Positions below 1, including any negative value, and positions at or past itemCount
            // are skipped. With 10 items, position 0 is skipped and position 9 is rebound.
            if (position >= 1 && position < homeFeedAdapter.itemCount) {
                val holder = recyclerView?.findViewHolderForAdapterPosition(position)
                // A visible article holder is rebound in place. A row that is off screen or bound
                // to another holder type is marked changed instead, so RecyclerView rebinds it
                // when the row is shown.
                if (holder is ArticleViewHolder) {
                    homeFeedAdapter.onBindViewHolder(holder, position)
                } else {
                    homeFeedAdapter.notifyItemChanged(position)
                }
            }
        } else {
            // Marks every row from the first article to the end as changed. With 12 items and
            // firstArticlePosition 3, this is notifyItemRangeChanged(3, 9). Nothing happens when
            // no row lies at or after that position.
            val itemCount = homeFeedAdapter.itemCount
            val firstArticlePosition = homeFeedAdapter.firstArticlePosition
            if (itemCount > firstArticlePosition) {
                homeFeedAdapter.notifyItemRangeChanged(
                    firstArticlePosition,
                    homeFeedAdapter.itemCount - homeFeedAdapter.firstArticlePosition
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes attachToRoot false because the fragment framework attaches the returned view.
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    /**
     * Dependencies are set before super.onAttach so the base class can use them. When the holder
     * returns null, the fields keep their previous values. The adapter subscription is added here
     * only when an adapter already exists from an earlier view, because onViewCreated subscribes a
     * newly created adapter itself.
     */
    override fun onAttach(context: Context) {
        val component = HomeComponentHolder.get()
        if (component != null) {
            val homeComponent = component as HomeComponentImpl
            viewModelProvider = homeComponent.viewModelFactory()
            accountRepository = homeComponent.accountRepositoryProvider.get()
            newspaperRepository = homeComponent.newspaperRepositoryProvider.get()
            adsRepository = homeComponent.adsRepository()
            appConfiguration = homeComponent.appConfiguration()
            advertisementViewBuilder = homeComponent.advertisementViewBuilder()
        }
        super.onAttach(context)
        navController.registerNavigationListener(
            this,
            NavigationListener.Target.HOME
        )

        if (appConfiguration.homeFeedConfiguration.layout == AppConfiguration.HomeLayout.PublicationsRSSFeed) {
            AppContainer.get().analytics.trackRssFeed()
        }

        // Any account change reloads the hub on the main thread.
        disposables.add(
            AccountManager.changes().observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { viewModel.refresh() }
        )

        val homeFeedAdapter = adapter
        if (homeFeedAdapter != null) {
            disposables.add(homeFeedAdapter.articleUpdates.subscribe { updateArticle(it) })
        }

        // An ArticlesUpdatedEvent redraws every article row, because updateArticle(null) marks the
        // whole range as changed.
        disposables.add(
            EventBus.subscribe(ArticlesUpdatedEvent::class.java).observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateArticle(null) }
        )
    }

    /**
     * Disposes the subscriptions added in onAttach and onViewCreated, then drops the view
     * references. The adapter is kept.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        recyclerView = null
        loadingStatusView = null
        container = null
    }

    /**
     * Beyond five screen heights, the list jumps to the top instead of animating. With a height of
     * 1000 px, an offset of 6000 px jumps, while 4000 px scrolls smoothly.
     */
    override fun onNavigateUp() {
        recyclerView?.apply {
            if (computeVerticalScrollOffset() > height * 5) {
                scrollToPosition(0)
            } else {
                smoothScrollToPosition(0)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cornerRadiusDp = requireActivity().resources
            .getDimension(R.dimen.publications_title_small_font)
        spacingDp = requireActivity().resources
            .getDimension(R.dimen.publications_title_large_font)

        // Tablets start with the feed marked as loaded. This flag feeds both the adapter and the
        // span lookup.
        feedLoaded = DisplayUtils.isTablet

        // bindViewModel runs before the views are looked up, and this fragment's own onViewCreated
        // code does not read the view fields until after the findViewById calls below.
        bindViewModel()

        container = view.findViewById(R.id.home_open_onboarding_container)
        loadingStatusView = view.findViewById(R.id.home_loading_status_view)
        recyclerView = view.findViewById(R.id.recycler_view)
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)

        swipeRefreshLayout?.setOnRefreshListener {
            // A pull reads the titles from the server again, not from the cached catalog, the cached replies or the loaded issues.
            RequestCache.clear()
            viewModel.issuesLoader.clearCache()
            CatalogCache.refresh(AppContainer.get().localBooks.getServices(), true)
            // The adapter starts the reload; the spinner stops when feedState next emits.
            adapter?.onRefreshRequested()
        }

        // Throws when the layout has no recycler_view, because every later layout step needs its
        // context.
        val context = requireNotNull(recyclerView?.context)
        if (adapter == null) {
            val renderer: PageRenderer =
                if (appConfiguration.homeFeedConfiguration.isBigLayout)
                    // The big layout uses a full PageRenderer and every other layout uses the
                    // compact one. The choice is fixed when the adapter is first built.
                    PageRenderer(context, 0, 0) else CompactPageRenderer(context)
            // The last argument is true except in the no-feed variant. The trailing lambda asks
            // the view model to update.
            adapter = HomeFeedAdapter(
                feedLoaded,
                readingSource, renderer, this,
                !isNoFeed
            ) { viewModel.update() }.apply {
                actionListener = HomeAdapterListener(this@HomeFragment)
                disposables.add(articleUpdates.subscribe { updateArticle(it) })
            }
        }

        // Reads the column count from an integer resource, with references resolved. Its data
        // field then sets both the grid span count and the span lookup.
        val rssPlaceCount = TypedValue().also {
            context.resources.getValue(R.integer.rss_column_count, it, true)
        }
        if (adapter?.isTablet == true) {
            recyclerView?.let {
                DisplayUtils.setupTabletTryAgain(it)
            }
        }

        recyclerView?.apply {
            // The span lookup decides how many of those columns each adapter item covers,
            // depending on feedLoaded.
            layoutManager = GridLayoutManager(context, rssPlaceCount.data).apply {
                spanSizeLookup = ColumnHelper.createHomeFeedSpaceSpanSizeLookUp(
                    feedLoaded,
                    requireNotNull(this@HomeFragment.adapter),
                    rssPlaceCount.data
                )
            }

            adapter = this@HomeFragment.adapter
        }

        val stickyContainer = view.findViewById<View>(R.id.sticky_header)
        // Selecting the RSS section in the sticky header leads to onFeedTypeSelected. The dropdown
        // shows when there is at most one collection, with a missing value counted as 0, or when
        // the section layout is not Sticky. Three collections with Sticky hide it.
        val stickyHelper = StickyHeaderHelper(stickyContainer).apply {
            addOnFeedSelectedListener(HubSection.Type.RSS, this@HomeFragment)
            setIsShowSectionHeader(false)
            setIsShowSectionDropDown(
                (viewModel.collectionsAmount.value ?: 0) <= 1 ||
                        appConfiguration.homeFeedConfiguration.sectionLayout != AppConfiguration.Layout.Sticky
            )
        }

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        val appBarLayout = view.findViewById<AppBarLayout>(R.id.appbar)

        // Read once for the initial button state; updateEditButton checks it again on each hub
        // change and on resume.
        val isEmpty = viewModel.isEmptyMyLibrary()

        val isRecognitionQuizEnabled = AppContainer.get().introManager.isRecognitionQuizEnabled

        val titleTvToolbar = appBarLayout.findViewById<TextView>(R.id.toolbar_title)
        val logoIvToolbar = appBarLayout.findViewById<ImageView>(R.id.toolbar_logo)
        // The no-feed variant replaces the logo with the "other issues" title and, further down,
        // gets a back arrow.
        if (isNoFeed) {
            logoIvToolbar.visibility = View.GONE
            titleTvToolbar.text = getString(R.string.other_issues)
            titleTvToolbar.visibility = View.VISIBLE
        } else {
            logoIvToolbar.visibility = View.VISIBLE
            titleTvToolbar.visibility = View.GONE

        }

        val editButton = toolbar.findViewById<TextView>(R.id.edit_button)
        editButton.visibility =
            if (!isEmpty && isRecognitionQuizEnabled) View.VISIBLE else View.GONE
        // Opens widget selection tagged with origin "gear".
        editButton.setOnClickListener {
            pageController.widgetSelection(
                dialogRouter,
                Bundle().apply { putString("origin", "gear") })
        }

        val toolbarYOffset =
            resources.getDimension(R.dimen.publication_details_masthead_toolbar_offset)
        appBarLayout.addOnOffsetChangedListener(
            MastheadScrollListener(
                this,
                toolbarYOffset
            )
        )

        if (isNoFeed) {
            toolbar.navigationIcon = resources?.getDrawable(R.drawable.ic_arrow_back_white_24dp)
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        }

        // Tablets only: the Sticky layout follows scrolling with the sticky container, and the
        // Fixed layout shows a toolbar menu button that opens the channels or collections dialog.
        // Other layouts add nothing.
        if (adapter?.isTablet == true) {
            when (appConfiguration.homeFeedConfiguration.sectionLayout) {
                AppConfiguration.Layout.Sticky -> {
                    recyclerView?.addOnScrollListener(
                        StickyScrollListener(
                            toolbar,
                            view.findViewById(R.id.sticky_container)
                        )
                    )
                }
                AppConfiguration.Layout.Fixed -> {
                    val btnMenuSection = view.findViewById<ImageView>(R.id.toolbar_menu)
                    btnMenuSection.apply {
                        visibility = View.VISIBLE
                        setOnClickListener { showChannelsDialog() }
                    }
                }
                else -> {}
            }
        }

        // Retry calls only onRefreshRequested; it skips the cache clearing that the swipe listener
        // does first.
        loadingStatusView?.button?.setOnClickListener { adapter?.onRefreshRequested() }
        val search = view.findViewById<View>(R.id.icon_search)
        search.visibility =
            if (appConfiguration.homeFeedConfiguration.showSearchButton) {
                View.VISIBLE
            } else {
                View.GONE
            }
        search.setOnClickListener { pageController.publicationSearch(dialogRouter) }

        // With web text enabled, the app bar holds the home web content: the collapsing toolbar is
        // shown, the expanded margin is hidden, and any my-library web view is removed. No banners
        // are added in this case.
        if (appConfiguration.kymTextConfiguration.isWebEnabled) {
            val appBarLayout = requireView().findViewById<AppBarLayout>(R.id.appbar)
            val webView = requireView().findViewById<KyMWebViewerLayout>(R.id.webView)

            webView.loadPageContent(PageType.HOME)

            val collapsingToolbarLayout =
                appBarLayout.findViewById<View>(R.id.collapsing_toolbar_layout)
            collapsingToolbarLayout.visibility = View.VISIBLE

            val marginToolbar =
                appBarLayout.findViewById<View>(R.id.v_expanded_toolbar_margin)
            marginToolbar.visibility = View.GONE

            val myLibraryWebView =
                appBarLayout.findViewById<View>(R.id.my_library_webView)
            if (myLibraryWebView != null) {
                appBarLayout.removeView(myLibraryWebView)
            }
        }

        // Each banner slot gets a view only when the repository returns an ad for that position.
        // On tablets, the top holder gets 16 dp of top padding in pixels: at density 2 that is 32
        // px.
        if (!appConfiguration.kymTextConfiguration.isWebEnabled) {
            val placement = BannerPlacement.HOME
            adsRepository.getAdByPlacementAndPosition(placement, BannerPosition.BOTTOM)?.let { builder ->
                view.findViewById<FrameLayout>(R.id.banner_holder_bottom).apply {
                    addView(
                        advertisementViewBuilder.build(
                            requireActivity(),
                            builder,
                            BottomBannerListener(view)
                        )
                    )
                }
            }

            adsRepository.getAdByPlacementAndPosition(placement, BannerPosition.TOPFIXED)?.let { builder ->
                view.findViewById<FrameLayout>(R.id.banner_holder).apply {
                    if (DisplayUtils.isTablet) {
                        setPadding(0, (16 * DisplayUtils.density).toInt(), 0, 0)
                    }
                    addView(
                        advertisementViewBuilder.build(
                            requireActivity(),
                            builder,
                            TopBannerListener(view)
                        )
                    )
                }
            }
        }
    }

    override fun onNewspaperInfoChanged(newspaperInfo: NewspaperInfo) {
        //ignore
    }

    /** A failed feed load shows the connection message with Retry, also over a hub that loaded; a loaded feed takes it away once the hub has loaded too. */
    override fun onRefreshStateChanged(isRefreshing: Boolean) {
        // While the hub is still loading or has failed, the status view is left as it is.
        if (adapter?.loadFailed == true) loadingStatusView?.showError(getString(R.string.error_connection))
        else if (viewModel.hubLiveData.value is Resource.Success<*>) loadingStatusView?.hide()
    }

    override fun onArticleAction(article: Article?, action: ArticleAction?) {}

    override fun onArticleOpened(article: Article) {
        // Opens on the main router with the same reading source the feed uses.
        pageController.openArticle(
            activityAsMain?.mainRouter,
            article = article,
            readingSource = readingSource
        )
    }

    override fun onEmptyStateAction() {
        // The empty-state action opens the publications screen.
        pageController.publications(dialogRouter)
    }

    override fun onArticleSelected(article: Article?) {}

    override fun onFeedSectionSelected(section: HomeFeedSection) {
        //ignore
    }

    override fun onHeaderClick() {}

    override fun onFooterClick() {}

    /**
     * Only NEWSPAPER clicks do anything. A guid opens that title's issues around issueDate.
     */
    override fun onNewspaperClick(
        type: HubSection.Type, view: View, newspaperGuid: String?,
        issueDate: Date?
    ) {
        if (type == HubSection.Type.NEWSPAPER) {
            if (newspaperGuid != null) {
                pageController.apply {
                    periodizedIssuesFragment(dialogRouter, newspaperGuid, issueDate)
                }
            } else if (AppUtils.currentService() != null) {
                // Without a guid, the first hub item is the newspaper that gets opened. An empty
                // hub returns early, so analytics are not tracked.
                val books = viewModel.hubLiveData.value?.data
                val newspapers = books?.items ?: emptyList()
                if (newspapers.isEmpty()) return

                // With an empty library, a true empty state opens the no-feed screen, false opens
                // the first title under "other issues", and a null value opens nothing. A library
                // with items opens the first title under "newspapers".
                if (viewModel.isEmptyMyLibrary()) {
                    viewModel.isEmptyState.value?.let {
                        if (it) {
                            val bundle = Bundle().apply {
                                this.putBoolean("no_feed", true)
                            }
                            val dialogRouter = dialogRouter
                            val fragment = pageController.fragmentFactory.noFeedFragment(bundle)
                            if (dialogRouter != null) {
                                dialogRouter.openFragment(fragment)
                            }
                        } else {
                            val newspaper = (newspapers.first() as HubItem.Newspaper).newspaper
                            pageController.newspaperIssuesFragment(
                                dialogRouter, newspaper.guid, newspaper.serviceName,
                                resources.getString(R.string.other_issues)
                            )
                        }
                    }
                } else {
                    val newspaper = (newspapers.first() as HubItem.Newspaper).newspaper
                    pageController.newspaperIssuesFragment(
                        dialogRouter, newspaper.guid, newspaper.serviceName,
                        resources.getString(R.string.newspapers)
                    )
                }

                // Tracked whenever the hub was not empty, including when the empty state was null.
                activity?.let {
                    AppContainer.get().analytics.trackHomeOpened(it)
                }
            }
        }
    }

    override fun onArticleShared(article: Article?, layout: String?) {
        //ignore
    }

    override fun onAnchorMenu(activeAnchor: ArticleMenu?, anchor: View) {}

    override fun onArticleFavorited(article: Article) {
        //ignore
    }

    override fun onArticleSaved(article: Article) {
        //ignore
    }

    companion object

}
