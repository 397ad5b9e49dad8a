package articles

import app.article.Article

/** What the article screen shows: the article, a failure, nothing yet, or the pages scrolled to. */
sealed class ArticleState {
    object Idle : ArticleState()
    class Success(val article: Article) : ArticleState()
    class Failure(val error: Throwable) : ArticleState()
    class Scroll(val actualPageIndex: Int, val focusedPageIndex: Int) : ArticleState()
}

/** Loading of the next article to show. */
sealed class ArticleLoadState {
    object Loading : ArticleLoadState()
}
