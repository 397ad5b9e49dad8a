/*
 * Hosts a home screen that shows collections as tabbed pages of a ViewPager, with a toolbar, a
 * sticky header, swipe-to-refresh and optional top and bottom banners. onAttach pulls dependencies
 * from the component holder and creates the pager adapter, so it must run before onViewCreated
 * binds the pager to that adapter. loadContent subscribes several view-model streams with the view
 * lifecycle owner. The page-change listener writes the selected collection back into the view
 * model. Many of the overridden callbacks have empty bodies.
 */
package app.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.x0_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import app.account.NetworkUtils
import ads.BannerPlacement
import ads.BannerPosition
import app.article.Article
import feed.ArticleAction
import feed.PopupItem as ArticleMenuItem
import app.ixnotor.ActionObserver
import app.callbacks.RefreshCallback
import app.collections.CollectionsPagerAdapter
import app.config.AppConfiguration
import app.di2.AppComponentImpl
import app.di.AppComponent.ComponentHolder
import app.di4.AppContainer
import app.feed.FeedItemListener
import app.header.StickyHeaderHolder
import app.hub.events.EmptyStateMapper
import app.navigation.Navigation
import app.observer.LoaderStateObserver
import app.onboarding.ConsumerDispatcher
import app.hub.HubSection as SectionHeader
import app.util.DisplayUtils
import app.widget.PageSelectedListener
import com.appboy.ui.inappmessage.c_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection
import com.evsanor.pressreader.android.view.LoadingStatusView
import com.evsanor.chinapress.android.R
import java.util.Date
import ui.handlers.HubObserver

class MultipleRssHomeFragment : HomeBaseController(), FeedItemListener {

    /**
     * Assigned in onViewCreated, so it is null until the view exists.
     */
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Created anew in onAttach on the child fragment manager; reading it before the first attach
     * throws UninitializedPropertyAccessException.
     */
    lateinit var pagerAdapter: CollectionsPagerAdapter
    /**
     * Set in onAttach from the component's createSessionProvider; it stays null when the component
     * holder is null.
     */
    var statusController: onboarding.OnboardingStatusController? = null

    override fun loadContent() {
        // Every observer is bound to viewLifecycleOwner, so this must be called while a view
        // exists, and the observers detach when the view is destroyed.
        homeViewModel.pubHubLoader.collectionsUiState.observe(viewLifecycleOwner, LoaderStateObserver(this, 4))
        // The hub stream is combined with an EmptyStateMapper that wraps the view model, and the
        // combined result is observed rather than the raw hub data.
        x0_2.a(
            homeViewModel.hubLiveData,
            EmptyStateMapper<app.account.Resource<app.hub.HubSection>, app.account.Resource<Boolean>>(
                homeViewModel
            )
        ).observe(viewLifecycleOwner, HubObserver(this, 4))
        homeViewModel.uiStateLive.observe(viewLifecycleOwner, ActionObserver(this, 2))
    }

    /**
     * full = true calls reset, and false calls update; the expression returns whatever the chosen
     * call returns.
     */
    fun refresh(full: Boolean) = if (full) homeViewModel.reset() else homeViewModel.update()

    override fun onAttach(context: Context) {
        (ComponentHolder.component as AppComponentImpl?)?.run {
               advertisementViewBuilder = createEventBus()
            viewModelProvider = viewModelFactoryProvider.get()
            appConfiguration = appConfigProvider.get()
            statusController = createSessionProvider()
        }
        // The fields are assigned before super.onAttach, so they are already set when the base
        // attach logic runs.
        super.onAttach(context)
        navController.setCurrentScreen(this, Navigation.Screen.HOME)
        // The RSS loader is started only for the PublicationsRSSFeed feed type; identity
        // comparison works here because enum constants are singletons.
        if (AppContainer.instance.appConfiguration.settings.homeFeedType === AppConfiguration.HomeFeedType.PublicationsRSSFeed) {
            AppContainer.instance.rssFeedLoader.load()
        }
        // The connectivity subscription is added to disposables, which onDestroy passes to
        // disposables.d().
        disposables.b(NetworkUtils.connectivitySubject.n(ConsumerDispatcher(this, 16)))
        pagerAdapter = CollectionsPagerAdapter(childFragmentManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.viewcontroller_multiple_rss_home, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the view references that onViewCreated looks up.
        loadingStatusView = null
        container = null
        disposables.d()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getDimension returns the size in pixels for the current display, not in dp.
        cornerRadiusDp = requireActivity().resources
            .getDimension(R.dimen.publications_title_small_font)
        spacingDp = requireActivity().resources
            .getDimension(R.dimen.publications_title_large_font)

        feedLoaded = DisplayUtils.isTablet()

        bindViewModel()

        container = view.findViewById(R.id.home_open_onboarding_container)
        loadingStatusView = view.findViewById(R.id.home_loading_status_view)


        StickyHeaderHolder(view.findViewById(R.id.sticky_header)).apply {
            bind(SectionHeader.Type.RSS, this@MultipleRssHomeFragment)
            setExpanded(false)
            // A count that has not been published yet defaults to 0, which hides the header.
            val items = homeViewModel.countLive.value ?: 0
            // The sticky header is hidden unless there are several collections and sticky mode is configured
            setHidden(items <= 1 || appConfiguration.settings.headerMode != AppConfiguration.HeaderMode.Sticky)
        }

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        val appBar = view.findViewById<AppBarLayout>(R.id.appbar)
        val title = appBar.findViewById<TextView>(R.id.toolbar_title)
        val logo = appBar.findViewById<ImageView>(R.id.toolbar_logo)
        // In no-feed mode the logo is replaced by a fixed title, and a back arrow is added further
        // down.
        if (isNoFeed) {
            logo.visibility = View.GONE
            title.setText(R.string.other_issues)
            title.visibility = View.VISIBLE
        } else {
            logo.visibility = View.VISIBLE
            title.visibility = View.GONE
        }
        val mastheadFadeHeight: Float =
            resources?.getDimension(R.dimen.publication_details_masthead_toolbar_offset) ?: 0f
        appBar.addOnOffsetChangedListener(
            MastheadOffsetListener(
                this,
                mastheadFadeHeight
            )
        )

        if (isNoFeed) {
            toolbar.navigationIcon = resources?.getDrawable(R.drawable.ic_arrow_back_white_24dp)
            // The back arrow and its click handler exist only in no-feed mode.
            toolbar.setNavigationOnClickListener(HomeClickListener(this, 1))
        }

        // The status view's button gets a click handler only if both the view and its button were
        // found.
        loadingStatusView?.button?.setOnClickListener(c_2(this, 14))

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        val searchIcon = view.findViewById<View>(R.id.icon_search)
        // Settings control only visibility; the click listener is attached either way.
        searchIcon.visibility =
            if (appConfiguration.settings.searchEnabled) View.VISIBLE else View.GONE
        searchIcon.setOnClickListener(HomeClickListener(this, 0))
        swipeRefreshLayout?.setOnRefreshListener(RefreshCallback(this, 10))

        val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)
        val pager = view.findViewById<ViewPager>(R.id.pager)
        pager.adapter = pagerAdapter
        tabLayout.setupWithViewPager(pager)
        // The selected collection is taken from the tab position, not the page index passed to the
        // listener; the tabs hear the page change first. If the adapter has no collections, the
        // selection becomes null.
        pager.addOnPageChangeListener(PageSelectedListener {
            homeViewModel.collection =
                pagerAdapter.collections?.get(tabLayout.selectedTabPosition) as Collection?
        })
        // Keeps two pages on each side of the current one alive.
        pager.offscreenPageLimit = 2

        // The hamburger layout only hides the tabs. They remain linked to the pager, so the page
        // listener can still read selectedTabPosition.
        if (appConfiguration.settings.homeLayout == AppConfiguration.HomeLayout.MULTIPLE_RSS_ONLY_HAMBURGER) {
            tabLayout.visibility = View.GONE
        }

        // The top banner's callback turns its reported value into top padding for the pager. For
        // example, 50 at density 2.0 gives 100 px, and the other sides keep their current padding.
        AppContainer.instance.adsRepository.getAdByPlacementAndPosition(BannerPlacement.HOME, BannerPosition.TOPFIXED)
            ?.let { entry ->
                val holder = view.findViewById<FrameLayout>(R.id.banner_holder)
                if (DisplayUtils.isTablet()) {
                    // On tablets the holder gets a 16-unit top inset scaled by density, for
                    // example 32 px at density 2.0.
                    holder.setPadding(0, (16 * DisplayUtils.density).toInt(), 0, 0)
                }
                holder.addView(
                    advertisementViewBuilder.build(
                        requireActivity(),
                        entry,
                        { _, value ->
                            pager.setPadding(
                                pager.paddingStart,
                                (value * DisplayUtils.density).toInt(),
                                pager.paddingEnd,
                                pager.paddingBottom
                            )
                        }
                    )
                )
            }

        // The bottom banner works like the top one but sets only the pager's bottom padding, so
        // the two banners never overwrite each other's side.
        AppContainer.instance.adsRepository.getAdByPlacementAndPosition(BannerPlacement.HOME, BannerPosition.BOTTOM)?.let { entry ->
            view.findViewById<FrameLayout>(R.id.banner_holder_bottom).addView(
                advertisementViewBuilder.build(
                    requireActivity(),
                    entry,
                    { _, value ->
                        pager.setPadding(
                            pager.paddingStart,
                            pager.paddingTop,
                            pager.paddingEnd,
                            (value * DisplayUtils.density).toInt()
                        )
                    }
                )
            )
        }
    }

    /**
     * Returning up scrolls the pager back to the first collection with a smooth scroll; it does
     * nothing when the view or pager is absent.
     */
    override fun onNavigateUp() { view?.findViewById<ViewPager>(R.id.pager)?.setCurrentItem(0, true) }

    override fun onSectionItemClick(type: SectionHeader.Type, view: View, key: String?, value: Date?) {
        // do nothing
    }

    override fun onSectionClick(a: SectionHeader.Type?, view: View) {
        // do nothing
    }

    override fun onEmpty() {
    }

    override fun onUpdate() {
    }

    override fun onHeaderToggle(expanded: Boolean) {}

    override fun onArticleView(mArticle: Article, hub: View?) {
        // do nothing
    }

    override fun onArticleSelected(a: Article?) {
        // do nothing
    }

    override fun onPopupMenu(action: ArticleMenuItem?, anchor: View) {
        // do nothing
    }

    override fun onArticleBookmark(item: Article) {
        // do nothing
    }

    override fun onArticleShare(item: Article) {
        // do nothing
    }

    override fun onArticleTagged(item: Article?, tag: String?) {
        // do nothing
    }

    override fun onArticleAction(mArticle: Article?, action: ArticleAction?) {
        // do nothing
    }

    override fun onArticleRead(item: Article) {
    }

    override fun onFeedSectionSelected(section: HomeFeedSection) {
        // do nothing
    }

    override fun showPageDialog() {
        // Delegates to pageController, passing the fragment's dialogRouter.
        pageController.showDialog(dialogRouter)
    }

    override fun onNewspaperInfo(info: NewspaperInfo) {
        // do nothing
    }

    companion object
}
