package articles

import app.article.Article
import app.base.ReaderFragment

/** Shows one article; tapping it hands the article to the listener. */
abstract class ArticleFragment : ReaderFragment() {
    interface Listener {
        fun onArticleSelected(article: Article)
    }

    interface Model {
        val article: Article
    }

    var listener: Listener? = null
    abstract val viewModel: Model
}
