/*
 * Shows one article on its own screen. When the parent FlowRouterFragment is in the Similar view
 * type, it shows a scrolling list of articles similar to it instead. The normal path binds an
 * article details view inside a white full-size frame and attaches the article, a listener and the
 * tools block together. DetailsListener answers the details view; MenuListener answers the article
 * menu and ToolsActionsImpl the tools block, and both send most calls back to DetailsListener. A
 * single TextToSpeech engine is held in a field, so a new listen request or onDestroy shuts the
 * previous one down.
 */
package detailview

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.speech.tts.TextToSpeech
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import article.feed.ArticleParser
import app.article.Article
import app.base.ReaderFragment
import app.di4.AppContainer
import app.feed.ArticleRequests
import app.util.DisplayUtils
import articlemenu.ArticleActionsPopup
import articlemenu.ViewType
import articles.CategoryFragment
import articles.SimilarFragment
import com.evsanor.pressreader.android.core.Service
import com.evsanor.pressreader.android.flow.base.FlowRouterFragment
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection
import com.evsanor.pressreader.android.reading.nativeflow.views.ArticleToolsBlock
import translation.LanguageSelector
import java.util.Locale

/** One article on its own screen: the article details view bound to [article], from the flow router's service (else the current one). */
class DetailFragment : ReaderFragment() {
    /**
     * Set this before the view is created. When it is null, onCreateView returns the frame with an
     * unbound details view.
     */
    var article: Article? = null
    var detailsView: ArticleDetailsView? = null
    private var speechEngine: TextToSpeech? = null

    override fun onDestroy() {
        // Releases the speech engine along with the fragment.
        speechEngine?.shutdown()
        speechEngine = null
        super.onDestroy()
    }

    /**
     * In the Similar flow the screen is only the similar-articles list, so detailsView stays null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (parentFragment as? FlowRouterFragment)?.takeIf { it.viewType == ViewType.Similar }?.let { return similarList(inflater, it) }
        // The view sizes itself through its parent's layout params, so it is bound inside its frame.
        val frame = FrameLayout(inflater.context)
        frame.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        frame.setBackgroundColor(0xFFFFFFFF.toInt())
        // With popup articles on, the article shows in the popup's layout, embedded on wide screens.
        val view = if (AppContainer.getInstance().getConfig().app.popupArticles) ArticleDetailsView.PopupArticleDetailsView(inflater.context, null, null, null, this)
            else ArticleDetailsView(inflater.context, null, null, null, this)
        frame.addView(view)
        detailsView = view
        article?.let {
            val router = parentFragment as? FlowRouterFragment
            // Without a router, or with a router that has no service, the app's current service is
            // used; the view type falls back to TextView.
            val service = router?.service ?: AppContainer.getInstance().getServiceHolder().getCurrentService()
            val mode = router?.viewType ?: ViewType.TextView
            view.listener = DetailsListener(view, service, mode)
            // An optional language code argument such as "fr" becomes a LanguageOption named in
            // the device's default locale (French on an English device). Without it, bindArticle
            // gets null.
            val language = arguments?.getString("language")
            view.bindArticle(it, service, it.key, null, mode,
                language?.let { code -> LanguageSelector.LanguageOption(code, Locale(code).displayName, null) })
            val tools = view.findViewById<ArticleToolsBlock>(com.evsanor.chinapress.android.R.id.tools_block)
            // The tools block may be missing from the layout; findViewById then returns null and
            // binding is skipped.
            tools?.bind(it, mode == ViewType.TextView, ToolsActionsImpl(view, service, mode))
        }
        return frame
    }

    private fun flowRouter(): FlowRouterFragment? = parentFragment as? FlowRouterFragment

    /** In the Similar flow: the article's similar ones (articles/GetItems for that view type), a title each; a tap opens one as text. */
    private fun similarList(inflater: LayoutInflater, router: FlowRouterFragment): View {
        val list = LinearLayout(inflater.context)
        list.orientation = LinearLayout.VERTICAL
        val service = router.service ?: AppContainer.getInstance().getServiceHolder().getCurrentService()
        // The list is returned empty and fills in when the reply arrives: each entry of its
        // Articles array becomes a title row, and errors go to dt.a_2.a. With no article the key
        // list is empty.
        subscription.b(ArticleRequests.getArticleItems(service, listOfNotNull(article?.key), ViewType.Similar.name, null).F(vn.a_2.c).u(an.a_2.a()).D({ json ->
            for (item in json.asJsonObject.getAsJsonArray("Articles")) {
                val similar = ArticleParser.parseArticle(item.asJsonObject)
                val padding = (16 * DisplayUtils.density).toInt()
                list.addView(TextView(inflater.context).also {
                    // Uses the title's text, or the display name when the title or its text is
                    // null.
                    it.text = similar.getTitle(true)?.text ?: similar.getDisplayName()
                    it.setPadding(padding, padding, padding, padding)
                    // A tap opens the similar article as text, not as another Similar list.
                    it.setOnClickListener { router.openArticle(similar, null, ViewType.TextView) }
                })
            }
        }, { dt.a_2.a(it) }))
        return ScrollView(inflater.context).also {
            // the theme's background, under the theme's text
            val background = android.util.TypedValue()
            inflater.context.theme.resolveAttribute(android.R.attr.colorBackground, background, true)
            it.setBackgroundColor(background.data)
            it.addView(list)
        }
    }

    /** Opens a flow screen over the reading flow, its service set. */
    private fun openScreen(screen: FlowRouterFragment, service: Service?) {
        // The service is set before the screen is shown. The parent router's router fragment is
        // tried first, then this fragment's own.
        screen.service = service
        (flowRouter()?.getRouterFragment() ?: getRouterFragment())?.showFragment(screen, null) {}
    }

    /** The article view's calls: other articles, sections, translation, comments and closing. */
    inner class DetailsListener(val view: ArticleDetailsView, val service: Service?, val mode: ViewType) : ArticleDetailsView.Listener {
        override fun openArticle(article: Article) {
            flowRouter()?.openArticle(article, null, null)
        }

        override fun openTags(article: Article) {
            // Only the first tag opens, as a section; an article without tags does nothing.
            article.tags.firstOrNull()?.let { openSection(HomeFeedSection(it)) }
        }

        override fun openSection(section: HomeFeedSection) {
            openScreen(CategoryFragment.newInstance(section, section.name), service)
        }

        override fun showOriginalLanguage(article: Article) {
            // Undoes translation by applying the original article's language, named in the default
            // locale.
            view.applyTranslation(LanguageSelector.LanguageOption(view.originalArticle.language, Locale(view.originalArticle.language).displayName, null))
        }

        override fun showTranslationLanguages(article: Article) {
            view.translationBadge.performClick()
        }

        override fun showMoreArticles() {
            openScreen(SimilarFragment().also { it.article = view.article }, service)
        }

        override fun onTranslationChanged(state: app.account.Resource<Boolean>, article: Article) {
            view.setTranslationBadge(state)
        }

        override fun showComments() {
            // Makes a new popup on each call, with null options; MenuListener sends its callbacks
            // back to this listener.
            ArticleActionsPopup(requireContext(), mode, view.article.issue, service, null).also {
                it.setListener(MenuListener(view, this))
            }.openComments(view.article, null)
        }

        override fun close() {
            (flowRouter() ?: getRouterFragment())?.navigateBack()
        }

        override fun onCommentPosted() {
            view.article.sortOrder++
        }

        override fun openArticleFromView(article: Article, x: Int, y: Int, view: View) = openArticle(article)

        override fun onPaywall() = ArticleDetailsView.openPaywall(view)
    }

    /** The article menu's calls back: an article picked in its comments, its translate and listen items. */
    inner class MenuListener(val view: ArticleDetailsView, val details: DetailsListener) : `as`.PopupActionListener {
        override fun openArticle(articleId: String, commentCount: Int) {
            // Loads the article by id with the view's service, not the listener's; commentCount is
            // unused.
            subscription.b(ArticleRequests.loadArticle(view.service, articleId).u(an.a_2.a()).D({ details.openArticle(it) }, { dt.a_2.a(it) }))
        }

        override fun openSettings() = articlemenu.PopupActions(requireContext()).openSettings()

        override fun onArticleSelected(article: Article) = details.openArticle(article)

        /** The comments item. */
        override fun onArticleAction(article: Article) = details.showComments()

        /** The translate item, anchored to the menu. */
        override fun onArticleAction(article: Article, anchor: View?) = details.showTranslationLanguages(article)

        /** Listen: the device's speech engine reads the title and paragraphs (only those shown while it is blocked) aloud. */
        override fun onAction() {
            // The title comes first when present, then the text, joined by newlines; an article
            // that is not blocked contributes all its text lines.
            val text = (listOfNotNull(view.article.title?.text) + if (view.isArticleBlocked()) view.shownParagraphs.map { it.text } else view.article.getTextLines(false, false, false)).joinToString("\n")
            speechEngine?.shutdown()
            var speech: TextToSpeech? = null
            // The init callback runs after construction, so speech is assigned first and then read
            // inside the callback. Reading starts only on SUCCESS; QUEUE_FLUSH drops anything
            // already queued, and the article key serves as the utterance id. The earlier engine
            // is shut down just before this, so only the latest one speaks.
            speech = TextToSpeech(requireContext()) { status ->
                if (status == TextToSpeech.SUCCESS) speech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, view.article.key.toString())
            }
            speechEngine = speech
        }
    }

    /** The tools block's actions: share, comments, bookmark, the article menu and listen. */
    inner class ToolsActionsImpl(val view: ArticleDetailsView, val service: Service?, val mode: ViewType) : ArticleToolsBlock.ToolsActions {
        // The article is shown as text already: its menu offers no text view.
        private fun menu(anchor: View?) = ArticleActionsPopup(requireContext(), mode, view.article.issue, service, ri.MenuOptions(service).also { it.textView = false }).also {
            // The cast assumes onCreateView set a DetailsListener on this view; any other listener
            // type throws.
            it.setListener(MenuListener(view, view.listener as DetailsListener))
            it.setAnchorView(anchor)
        }

        override fun a() = menu(null).onActionRequested(object : menu.MenuAction(view.article, null, emptySet<Int>()) {
            override fun onSelected() {}
        })

        override fun b() = view.listener.showComments()

        override fun c() {
            val article = view.article
            // On success the saved object's id is added to the article's selectedIds; any failure
            // shows a short network-error toast.
            subscription.b(DisplayUtils.addToBookmarks(service, article) { saved ->
                article.selectedIds.add(saved.asJsonObject.get("id").asString)
                article
            }.observeOn(an.a_2.a()).subscribe({}, { Toast.makeText(view.context, com.evsanor.chinapress.android.R.string.error_network_error, Toast.LENGTH_SHORT).show() }))
        }

        override fun d(anchor: View) = menu(anchor).showArticleMenu(view.article, null, 0, 0, 0)

        /**
         * Builds a fresh MenuListener each time, but the shared speechEngine field still stops a
         * previous reading.
         */
        override fun e() = MenuListener(view, view.listener as DetailsListener).onAction()
    }
}
