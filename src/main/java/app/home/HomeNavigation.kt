package app.home

import android.app.Activity
import app.analytics.CompositeAnalyticsTracker
import app.article.Article
import app.di2.AppComponentImpl
import app.navigation.ActivityFinder
import app.reading.source.ReadingSource
import app.reading.source.ServiceReadingSource
import app.di4.AppContainer
import articlemenu.ViewType
import com.evsanor.pressreader.android.flow.base.FlowRouterFragment
import com.evsanor.pressreader.android.core.RouterFragment
import onboarding.OnboardingStatusController

/**
 * Opens the article as the reading source says: a service's content opens in the reader at the article's page,
 * the home feed in the article view of a reading flow on the main router.
 */
fun ActivityFinder.openArticle(router: RouterFragment?, article: Article, readingSource: ReadingSource) {
    if (router == null) return
    if (readingSource is ServiceReadingSource) openArticle(router, null, article) else openArticleView(router, article)
}

/** Shows the article in the article view, in a reading flow of its own over the router's screens. */
fun ActivityFinder.openArticleView(router: RouterFragment, article: Article) {
    val flow = FlowRouterFragment()
    flow.service = AppContainer.getInstance().getServiceHolder().getCurrentService()
    router.showFragment(flow, null) { flow.openArticle(article, null, ViewType.TextView) }
}

/** The home follows the app's one onboarding status. */
fun AppComponentImpl.createSessionProvider(): OnboardingStatusController = OnboardingStatusController.getInstance()

/** The home shows the publications' RSS feed. */
fun CompositeAnalyticsTracker.trackRssFeed() = logNamedEvent("home_feed", "rss")

/** The home's newspapers opened their issue list. */
fun CompositeAnalyticsTracker.trackHomeOpened(activity: Activity) = logNamedEvent("newspaper_issues", "home")
