/*
 * Shows one collection of articles in a vertical list under a toolbar that slides away and changes
 * colour as the list scrolls. onCreateView fills the view model from the fragment arguments only
 * while its collection is still null, starts the loads, then observes its title, items, collection
 * and feed states. Each feed page with data rebuilds the adapter through showArticles. An article
 * tap goes through an authorization check, and when processing finishes refreshArticle rebinds
 * that row. The view fields are set in onCreateView and nulled in onDestroyView, so every use goes
 * through a null check.
 */
package app.collection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.FeedAdapter
import app.article.Article
import app.newspaper.open.NewspaperOpenController
import app.newspaper.open.NewspaperOpenHelper
import app.observer.ItemsStateObserver
import app.observer.TitleStateObserver
import app.onboarding.ConsumerDispatcher
import base.ActionClickListener
import base.EventConsumer
import base.StateConsumer
import app.bus.EventBus
import com.evsanor.pressreader.android.core.catalog.NewspaperFilters
import collection.viewmodel.CollectionViewModel
import com.evsanor.chinapress.android.R
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection
import com.evsanor.pressreader.android.view.LoadingStatusView
import app.di4.AppContainer
import app.account.Resource
import decoration.FeedItemDecoration
import app.di2.AppComponentImpl
import app.di.AppComponent.ComponentHolder
import app.events.CollectionChange as ContentChangedEvent
import feed.ArticleAction
import feed.CollectionList
import feed.PopupItem
import insets.ViewInsets
import items.ListEntry
import listeners.ArticleListener
import app.navigation.Navigation
import app.base.ReaderFragment
import segment.Segmenters
import source.ArticleSource
import source.FeedSource
import ui.handlers.CollectionStateObserver
import ui.handlers.DialogTaskRunnable
import ui.handlers.ResultConsumer
import app.util.DisplayUtils
import viewholder.FeedViewHolder
import articlemenu.ViewType

/**
 * Implements ArticleListener so the adapter can send row events back here; many of these callbacks
 * have empty bodies and ignore the event.
 */
open class CollectionFragment : ReaderFragment(), ArticleListener {

    /**
     * Must be assigned before viewModel is created in onCreateView, because the ViewModelProvider
     * call reads it.
     */
    lateinit var viewModelProvider: ViewModelProvider.Factory
    val config = AppContainer.getInstance().appConfiguration

    var toolbar: Toolbar? = null
    var loadingStatusView: LoadingStatusView? = null
    var recyclerView: RecyclerView? = null
    var adapter: CollectionAdapter? = null
    var feedSource: FeedSource? = null
    /**
     * Read once at construction. The toolbar layout uses viewModel.isFeatureEnabled() instead of
     * this field.
     */
    var isFeatureEnabled: Boolean = false
    /**
     * Kept so showArticles can detach the previous listener before adding a new one. Without this,
     * every feed update would add another listener and the toolbar would move by dy once per
     * listener.
     */
    private var toolbarScrollListener: ToolbarScrollListener? = null

    lateinit var viewModel: CollectionViewModel

    init {
        isFeatureEnabled = DisplayUtils.isFeatureEnabled()
    }

    override fun onNewspaperClick(newspaperInfo: NewspaperInfo) {
        val params = NewspaperOpenController.OpenOptions(newspaperInfo)
        params.openOnFinish = true
        params.showDialog = false
        NewspaperOpenHelper.openWithOptions(activityAsBase, params, null)
    }

    override fun onArticleTagged(article: Article?, tag: String?) {
    }

    override fun onPopupMenu(popup: PopupItem?, anchor: View) {
    }

    override fun onHeaderToggle(header: Boolean) {
    }

    override fun onArticleShare(article: Article) {
    }

    override fun onFeedSectionSelected(section: HomeFeedSection) {
    }

    override fun onEmpty() {
    }

    override fun onUpdate() {
    }

    /**
     * feedSource stays null until showArticles has run at least once, so the article may open
     * without its feed context.
     */
    override fun onArticleSelected(article: Article) {
        pageController.openArticle(activityAsMain?.getMainRouter(), article = article, feedSource = feedSource)
    }

    override fun onArticleAction(article: Article?, ignoreArticle: ArticleAction?) {
    }

    override fun onArticleRead(article: Article?) {
    }

    override fun showPageDialog() {
        pageController.openPageDialog(activityAsMain?.getMainRouter())
    }

    override fun onArticleBookmark(article: Article) {
        pageController.bookmarkArticle(activityAsMain?.getMainRouter(), article)
    }

    /**
     * The tap is processed only when a current local book service exists and is authorized;
     * otherwise the sign-in page opens. The processing callback calls refreshArticle, so the row
     * shows the result.
     */
    override fun onArticleClick(article: Article, view: View?) {
        val book = AppContainer.getInstance().localBooks.getCurrentService()
        if (book != null && DisplayUtils.isAuthorized(book)) {
            DisplayUtils.processArticle(book, article) { this.refreshArticle(article) }
                .q(an.a_2.a())
                .a(gn.f_2(ResultConsumer(this, article, 4), DialogTaskRunnable(this, article, 2)))
        } else {
            pageController.showSignIn(activityAsMain?.getMainRouter(), false, false, null)
        }
    }

    /**
     * A null article rebinds every row. A known article rebinds only its own row. With a null
     * adapter, or with no rows for the null case, nothing happens.
     */
    fun refreshArticle(article: Article?) {
        val adapter = adapter ?: return

        if (article != null) {
            val pos = adapter.getArticlePosition(article)
            // Negative or out-of-range positions are ignored. For example, with 10 items, position
            // 10 is skipped rather than passed to the adapter.
            if (pos >= 0 && pos < adapter.itemCount) {
                val holder = recyclerView?.findViewHolderForAdapterPosition(pos)
                // A FeedViewHolder on screen is rebound in place; any other case goes through
                // notifyItemChanged.
                if (holder is FeedViewHolder) adapter.onBindViewHolder(holder, pos)
                else adapter.notifyItemChanged(pos)
            }
        } else if (adapter.itemCount > 0) {
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The component is cast to AppComponentImpl, so any other component type fails here.
        ComponentHolder.component?.let {
            viewModelProvider = (it as AppComponentImpl).viewModelFactoryProvider.get()
        }

        val view = inflater.inflate(R.layout.fragment_collection, container, false)
        // The view model is scoped to this fragment's viewModelStore, so it outlives a recreated
        // view. The null check below uses that to tell a first creation from a recreation.
        viewModel = ViewModelProvider(viewModelStore, viewModelProvider).get(CollectionViewModel::class.java)

        // Without a COLLECTION argument, a new Collection with id "latest-news" is used.
        val collection = args.getParcelable<Collection>(COLLECTION) ?: Collection().apply {
            id = "latest-news"
        }
        val profileId = args.getString(COLLECTION_PROFILE_ID)
        val categoryId = args.getString(CID)

        // Arguments are applied only once per view model. A recreated view keeps whatever state is
        // already loaded.
        if (viewModel.collection == null) {
            viewModel.apply {
                this.collection = collection
                filter = categoryId

                // The category catalog is loaded only when the feature is off and a CID argument
                // was given. collectionState is set to Loading before the request starts, and the
                // observer is added to the view model's disposables.
                if (!this.isFeatureEnabled() && categoryId != null) {
                    val newspaperFilter = NewspaperFilters.create()
                    newspaperFilter.cid = filter
                    collectionState.l(Resource.Loading(null, 3))
                    val single = repository.value.loadCatalog(newspaperFilter)
                        .u(an.a_2.a())
                    val observer = gn.g_2(StateConsumer(this, 21), EventConsumer(this, 25))
                    single.c(observer)
                    disposables.b(observer)
                }

                // A non-empty profile id becomes the title until the collection's own name loads;
                // the collection (by default "latest-news") and its articles are loaded.
                if (!profileId.isNullOrEmpty()) {
                    titleState.l(Resource.Success(profileId, false))
                }
                collectionId = collection.id
                loadCollection()
            }
        }

        // Each onCreateView registers these observers again, tied to the new view's lifecycle.
        viewModel.titleState.f(viewLifecycleOwner, TitleStateObserver(this, 1))
        viewModel.itemsState.f(viewLifecycleOwner, ItemsStateObserver(this, 2))
        viewModel.collectionState.f(viewLifecycleOwner, CollectionStateObserver(this, 3))
        // Pages without data are skipped. Every page with data replaces the adapter.
        viewModel.feedResource.observe(viewLifecycleOwner) { page -> page.data?.let { showArticles(it.articles) } }

        toolbar = view.findViewById(R.id.collection_toolbar)
        loadingStatusView = view.findViewById(R.id.collection_loading_status_view)
        recyclerView = view.findViewById(R.id.collection_recycler_view)

        // The title is taken from the collection name held by the view model. The text title shows
        // only when the feature is off, and the logo only when it is on.
        toolbar?.apply {
            findViewById<TextView>(R.id.toolbar_title).text = viewModel.collection?.name
            findViewById<View>(R.id.toolbar_title).visibility = if (!viewModel.isFeatureEnabled()) View.VISIBLE else View.GONE
            findViewById<View>(R.id.collection_logo).visibility = if (viewModel.isFeatureEnabled()) View.VISIBLE else View.GONE
            findViewById<View>(R.id.collection_back).setOnClickListener(com.appboy.ui.inappmessage.views.b_2(this@CollectionFragment, 10))
        }
        loadingStatusView?.button?.setOnClickListener(ActionClickListener(this, 10))
        toolbar?.findViewById<ImageView>(R.id.collection_menu)?.setOnClickListener(com.appboy.ui.inappmessage.d_2(this, 13))

        val rootView = view.findViewById<View>(R.id.root)
        ViewInsets.applyInsets(rootView)
        // Collection-change events from the EventBus are added to this fragment's subscription and
        // handled by ConsumerDispatcher.
        subscription.b(
            EventBus.instance.listen(ContentChangedEvent::class.java)
                .j(an.a_2.a())
                .k(ConsumerDispatcher(this, 15))
        )
        return view
    }

    /** The collection's articles in a CollectionAdapter; the toolbar follows the list's scrolling. */
    fun showArticles(articles: List<Article>) {
        val list = recyclerView ?: return
        // Each call copies the articles into a new FeedSource. Both the adapter and the article
        // click path read from that source.
        feedSource = FeedSource().apply { this.articles.addAll(articles) }
        adapter = CollectionAdapter(false, list.context, this, feedSource!!)
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        toolbarScrollListener?.let { list.removeOnScrollListener(it) }
        toolbarScrollListener = toolbar?.let { ToolbarScrollListener(it) }
        toolbarScrollListener?.let { list.addOnScrollListener(it) }
    }

    /**
     * The bundle is filled only when itemsState holds data; otherwise the dialog gets an empty
     * bundle.
     */
    open fun showCollectionPicker(view: View) {
        val bundle = Bundle()
        viewModel.itemsState.d()?.data?.let {
            bundle.putString(COLLECTIONS_CID, viewModel.filter)
            bundle.putParcelableArrayList(COLLECTIONS, it)
            bundle.putString(COLLECTIONS_PROFILE_ID, it.profileId)
        }

        // The "collections" result listener is registered before the dialog is shown. A new
        // collection opens only when both the selected collection and its profile id come back,
        // while the category may be null.
        dialogRouter?.let { router ->
            DisplayUtils.setResultListener(router, "collections") { key, data ->
                val category = data.getString(COLLECTIONS_CID)
                val collection = data.getParcelable<Collection>(SELECTED_COLLECTION)
                val profileID = data.getString(SELECTED_COLLECTION_PROFILE_ID)
                if (collection != null && profileID != null) {
                    pageController.openCollection(dialogRouter, category, collection, profileID)
                }
            }
        }

        pageController.showCollections(dialogRouter, bundle)
    }

    /**
     * The menu shows only for a successful, non-empty list. Loading, failed and empty results hide
     * it.
     */
    open fun updateCollectionMenuVisibility(collectionsResource: Resource<CollectionList>) {
        toolbar?.findViewById<ImageView>(R.id.collection_menu)?.visibility = if (collectionsResource is Resource.Success && collectionsResource.data.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the newspaper-open helper along with the view references below.
        NewspaperOpenHelper.dispose()
        toolbar = null
        loadingStatusView = null
        recyclerView = null
        toolbarScrollListener = null
    }

    /**
     * The cut-off is five view heights. With an 800 px list, an offset of 5000 jumps straight to
     * the top, while 3000 scrolls smoothly.
     */
    override fun onNavigateUp() {
        recyclerView?.apply {
            // Jump when far down the list, otherwise scroll back smoothly
            if (computeVerticalScrollOffset() > height * 5) {
                scrollToPosition(0)
            } else {
                smoothScrollToPosition(0)
            }
        }
    }

    /**
     * Scrolling down (dy > 0) moves the toolbar up by dy with no floor. Scrolling up first clamps
     * it to minus its height, then moves it back, capped at 0. Example: height 100, translation
     * -250, dy -30 gives -100 and then min(-70, 0) = -70.
     */
    class ToolbarScrollListener(val toolbar: Toolbar) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val toolbarHeight = toolbar.height.toFloat()
            if (dy > 0) toolbar.translationY = toolbar.translationY - dy
            else {
                if (Math.abs(toolbar.translationY) > toolbarHeight) toolbar.translationY = -toolbarHeight
                if (toolbar.translationY < 0f) toolbar.translationY = Math.min(toolbar.translationY - dy, 0f)
            }

            // Progress is 0 whenever the list is at its top. The background colour is interpolated
            // from toolbar_bg toward toolbar_bg_scrolled by that fraction.
            val progress = (if (recyclerView.canScrollVertically(-1)) DisplayUtils.getScrollProgress(recyclerView, toolbar.height) else 0f)
            val context = recyclerView.context
            val fromBgColor = androidx.core.content.ContextCompat.getColor(context, R.color.toolbar_bg)
            val toBgColor = androidx.core.content.ContextCompat.getColor(context, R.color.toolbar_bg_scrolled)
            val color = com.google.android.material.animation.ArgbEvaluatorCompat.getInstance().evaluate(progress, fromBgColor, toBgColor)
            toolbar.setBackgroundColor(color.toInt())
        }
    }

    /**
     * Each time the screen resumes it is reported as shown in the HOME section.
     */
    override fun onResume() {
        super.onResume()
        AppContainer.getInstance().contentProvider.onScreenShown(this, Navigation.Section.HOME)
    }

    /**
     * The first three keys are fragment arguments read in onCreateView. The rest carry the
     * picker's input bundle and its result.
     */
    companion object {

        const val COLLECTION = "COLLECTION"
        const val COLLECTION_PROFILE_ID = "COLLECTION_PROFILE_ID"
        const val CID = "CID"

        const val COLLECTIONS = "COLLECTIONS"
        const val COLLECTIONS_CID = "COLLECTIONS_CID"
        const val COLLECTIONS_PROFILE_ID = "COLLECTIONS_PROFILE_ID"
        const val SELECTED_COLLECTION = "SELECTED_COLLECTION"
        const val SELECTED_COLLECTION_PROFILE_ID = "SELECTED_COLLECTION_PROFILE_ID"
    }

    /**
     * rssOnly picks the segmenter and, when true, gives every list entry a span of 1 instead of
     * FeedAdapter's own spans.
     */
    class CollectionAdapter(
        val rssOnly: Boolean,
        context: Context, listener: ArticleListener, articleSource: ArticleSource,
    ) : FeedAdapter(
        articleSource,
        Segmenters.create(rssOnly),
        listener, null,
        FeedItemDecoration(context, 0, 0),
        ViewType.TopNews,
        false, null, null, null,
    ) {

        init {
            // The selection is reset to none before initialize() runs.
            selectedPosition = -1
            initialize()
        }

        override fun setSpans(result: List<ListEntry>): List<ListEntry> {
            return if (rssOnly) {
                result.forEach { it.setSpan(1) }
                result
            } else {
                super.setSpans(result)
            }
        }
    }
}
