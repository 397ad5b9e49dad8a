/*
 * Sponsor tap callbacks; AnalyticsTracker2 adds hotspot zone and industry to each.
 */
package app.analytics;

import android.app.Activity;

public interface SponsorTracker {

    void trackSponsorCarouselTap(Activity activity, int listPosition, String title);

    void trackWelcomeMessageTap(int listPosition, String title);

}
