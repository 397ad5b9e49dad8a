package app.collection

import androidx.fragment.app.Fragment
import app.article.Article
import app.di4.AppContainer
import app.navigation.Navigation
import navigation.ContentProvider
import app.navigation.ActivityFinder
import app.home.openArticleView
import com.evsanor.pressreader.android.core.RouterFragment
import source.FeedSource

/** Opens the saved article in the article view on the main router. */
fun ActivityFinder.openArticle(router: RouterFragment?, article: Article, feedSource: FeedSource?) {
    if (router != null) openArticleView(router, article)
}

/** A screen of a navigation section came into view: analytics hears its name and section. */
fun ContentProvider.onScreenShown(screen: Fragment, section: Navigation.Section) =
    AppContainer.getInstance().analytics.logNavigation(screen.activity, screen.javaClass.simpleName, section.name)
