package app.home

import android.app.Activity
import app.analytics.CompositeAnalyticsTracker
import app.article.Article
import app.di2.AppComponentImpl
import app.navigation.ActivityFinder
import app.reading.source.ReadingSource
import com.evsanor.pressreader.android.core.RouterFragment
import onboarding.OnboardingStatusController

/** Opens the article in the reader on the main router (the reader pages through the article's issue). */
fun ActivityFinder.openArticle(router: RouterFragment?, article: Article, readingSource: ReadingSource) {
    if (router != null) openArticle(router, null, article)
}

/** The home follows the app's one onboarding status. */
fun AppComponentImpl.createSessionProvider(): OnboardingStatusController = OnboardingStatusController.getInstance()

/** The home shows the publications' RSS feed. */
fun CompositeAnalyticsTracker.trackRssFeed() = logEvent("home_feed", "rss")

/** The home's newspapers opened their issue list. */
fun CompositeAnalyticsTracker.trackHomeOpened(activity: Activity) = logNavigation(activity, "newspaper_issues", "home")
