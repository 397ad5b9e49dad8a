package app.home

import android.view.View
import app.article.Article
import app.home.adapter.HomeFeedAdapter

/** The home feed's article rows: a click opens the article, a long click bookmarks it. */
class HomeAdapterListener(val fragment: HomeFragment) : HomeFeedAdapter.ActionListener {
    override fun onArticleClick(article: Article) = fragment.onArticleOpened(article)

    override fun onBookmarkClick(article: Article, view: View) = fragment.onBookmarkClick(article, view)
}
