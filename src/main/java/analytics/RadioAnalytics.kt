package analytics

import app.analytics.AnalyticsTracker

/** The tracker told of radio playback, once one is registered. */
object RadioAnalytics {
  @Volatile
  var current: AnalyticsTracker? = null

  @JvmStatic
  fun tracker() = current
}
