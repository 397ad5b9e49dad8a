/*
 * onViewCreated launches two collectors and, unless a load already ran, asks ArticleViewModel to
 * load the key from the arguments. load first emits Loading into the replayed loadState, then sets
 * state to Success or Failure when the request ends. display(article) fills the pager with a
 * gallery of the article's images, and each page selection records the page in PageViewModel. Both
 * view models are scoped to the fragment, so they survive configuration changes.
 */
package articles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.article.Article
import app.di4.AppContainer
import app.feed.ArticleRequests
import com.evsanor.chinapress.android.R
import gallery.GalleryAdapter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * One article's pages in a pager. The article (key in the "article_key" argument) loads on the
 * current service; the state collectors show it, or the error, while the fragment is resumed.
 */
class ArticleFragment : Fragment() {
    interface Listener {
        fun onArticleSelected(article: Article?)
    }

    /** Loads the article and holds the screen's states. */
    class ArticleViewModel : ViewModel() {
        var article: Article? = null
        val state = MutableStateFlow<ArticleState>(ArticleState.Idle)
        /**
         * replay = 1 keeps the latest emission, so after the first load call replayCache is no
         * longer empty.
         */
        val loadState = MutableSharedFlow<ArticleLoadState>(replay = 1)
        private val disposables = CompositeDisposable()

        fun load(key: String) {
            // Loading is emitted before the request starts, so the replay cache marks the load as
            // begun even while no result has arrived.
            loadState.tryEmit(ArticleLoadState.Loading)
            // The subscription is kept so that onCleared disposes of a request still pending when
            // the view model goes away.
            disposables.add(ArticleRequests.loadArticle(AppContainer.getInstance().getServiceHolder().getCurrentService(), key)
                .subscribe({ state.value = ArticleState.Success(it) }, { state.value = ArticleState.Failure(it) }))
        }

        override fun onCleared() = disposables.clear()
    }

    /** The page shown. */
    class PageViewModel : ViewModel() {
        var pageIndex = 0
    }

    class Binding(val feedPages: ViewPager)

    var listener: Listener? = null
    val viewModel: ArticleViewModel by viewModels()
    val subviewModel: PageViewModel by viewModels()
    lateinit var binding: Binding
    var loadPending = false
    var loadedArticle: Article? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(ViewPager(inflater.context))
        binding.feedPages.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                displayAds(position, position)
            }
        })
        return binding.feedPages
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle scope stops the collectors when the view is destroyed; a new view
        // launches new ones.
        viewLifecycleOwner.lifecycleScope.launch { ArticleStateCollector(this@ArticleFragment, viewModel.state).start() }
        viewLifecycleOwner.lifecycleScope.launch { ArticleLoadCollector(this@ArticleFragment, viewModel.loadState).start() }
        val key = arguments?.getString("article_key")
        // This guard stops a second request when the view is recreated: the model already has the
        // article or a replayed Loading. Without a key nothing loads.
        if (key != null && viewModel.article == null && viewModel.loadState.replayCache.isEmpty()) {
            viewModel.load(key)
        }
    }

    fun display(article: Article) {
        loadPending = false
        loadedArticle = article
        viewModel.article = article
        binding.feedPages.adapter = GalleryAdapter(null, article.getImages(), null)
    }

    fun display(error: Throwable) {
        loadPending = false
        // A message-less error shows the connection error string instead.
        Toast.makeText(requireContext(), error.message ?: getString(R.string.error_connection), Toast.LENGTH_LONG).show()
    }

    /** No ad network places ads here, so only the page shown is kept. */
    fun displayAds(actualPageIndex: Int, focusedPageIndex: Int) {
        // actualPageIndex is not used; the pager listener passes the same position for both.
        subviewModel.pageIndex = focusedPageIndex
    }
}
