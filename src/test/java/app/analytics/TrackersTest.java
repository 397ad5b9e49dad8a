/*
 * Drives the app's CompositeAnalyticsTracker through Robolectric activities and checks what each
 * registered tracker recorded. The places checked are the FirebaseTracker backends' event lists,
 * the sent hits of AnalyticsTracker2's tracker, log lines tagged "comScore" and "Analytics", and
 * the tracked list of standIn.server. Each test opens a Screens.StandIn first and closes it in a
 * finally block. Tests that sign in or order an issue also restore the service fields and remove
 * the library's issues there, so later tests start from the same state. Delivery that happens
 * later is awaited by bounded loops that idle the main looper and sleep, and the asserts then read
 * whatever has arrived.
 */
package app.analytics;

import support.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import app.article.Article;
import app.di4.AppContainer;
import app.feed.ArticleRequests;
import com.evsanor.pressreader.android.oem.Main;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The app's tracker hands a screen view and an article open to every registered tracker, whose stand-ins record them. */
@RunWith(RobolectricTestRunner.class)
public class TrackersTest {
    /**
     * Loads one article through ArticleRequests, gives it a first page in the News section, then
     * logs a screen view for Main and an article open. Firebase must see both screen views, Google
     * Analytics a screenview hit whose &cd ends in the article title, and comScore and the text
     * log the article screen.
     */
    @Test
    public void aScreenViewAndAnArticleOpenReachEveryTracker() throws Exception {
        Screens.StandIn standIn = new Screens.StandIn();
        try {
            // Main is set up before AppContainer is read, and this same activity is the context
            // passed to both tracker calls below.
            Main main = Robolectric.buildActivity(Main.class).setup().get();
            CompositeAnalyticsTracker analytics = AppContainer.getInstance().analyticsTracker;
            // blockingGet waits for the request on the current service, so the article exists
            // before its end page is set.
            Article article = ArticleRequests.getArticle(AppContainer.getInstance().getServiceHolder().getCurrentService(), "a1").blockingGet();
            // As the reader shows it: on its page of the issue.
            article.endPage = new app.article.Page();
            article.endPage.number = 1;
            article.endPage.section = "News";
            // Clearing the log and the Firebase event lists right before the two calls keeps
            // events from Main's own start out of the lists asserted below; that is why the
            // Firebase list must hold exactly two entries.
            ShadowLog.clear();
            // Only FirebaseTrackers whose mode is 0 are cast to a FirebaseAnalytics backend; the
            // mode 1 tracker carries a WelriZoConfigRepository instead, as the download test
            // shows.
            for (AnalyticsTracker t : analytics.trackers) {
                if (t instanceof app.analytics2.FirebaseTracker && ((app.analytics2.FirebaseTracker) t).mode == 0) ((FirebaseAnalytics) ((app.analytics2.FirebaseTracker) t).backend).a.events.clear();
            }
            analytics.logScreenView(main);
            analytics.trackArticleOpened(main, article);

            List<String> firebase = new ArrayList<>(), comscore = new ArrayList<>(), textLines = new ArrayList<>();
            // Stays null until a screenview hit is found; within one round a later screenview hit
            // in the list replaces an earlier one, so the last one sent is checked.
            Map<String, String> gaHit = null;
            // Google Analytics holds a screen hit until the service's account status is known.
            for (int i = 0; i < 50 && gaHit == null; i++) {
                // Each round runs up to 100 ms of main-looper work and sleeps 50 ms so work on
                // other threads can post its results; 50 rounds bound the wait.
                org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(50);
                for (AnalyticsTracker t : analytics.trackers) {
                    if (!(t instanceof app.analytics2.AnalyticsTracker2)) continue;
                    // Each hit is a map of parameters: "&t" gives the hit type, and "&cd", read
                    // below, gives the screen name.
                    for (Map<String, String> hit : ((app.analytics2.AnalyticsTracker2) t).tracker.sent) if ("screenview".equals(hit.get("&t"))) gaHit = hit;
                }
            }
            for (AnalyticsTracker t : analytics.trackers) {
                if (t instanceof app.analytics2.FirebaseTracker && ((app.analytics2.FirebaseTracker) t).mode == 0) {
                    // Each event is a name and a Bundle; the string joins the name with the
                    // Bundle's screen_class, which prints as "null" when the Main screen view has
                    // none, giving "screen_view null" then "screen_view PR_Article_Text".
                    for (Object[] e : ((FirebaseAnalytics) ((app.analytics2.FirebaseTracker) t).backend).a.events) firebase.add(e[0] + " " + ((Bundle) e[1]).getString("screen_class"));
                }
            }
            // ShadowLog holds every Log call since the clear above; the comScore lines and the
            // text tracker's lines are told apart by tag.
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                if ("comScore".equals(item.tag)) comscore.add(item.msg);
                if ("Analytics".equals(item.tag)) textLines.add(item.msg);
            }
            assertEquals(List.of("screen_view null", "screen_view PR_Article_Text"), firebase);
            assertTrue(gaHit.get("&cd"), gaHit.get("&cd").endsWith("City council opens new library"));
            // Only the last comScore line must name the article screen, since Main's screen view
            // is logged before it.
            assertTrue(comscore.toString(), comscore.get(comscore.size() - 1).contains("PR_Article_Text"));
            // The text tracker logs Main's screen name, then the article screen followed by
            // slash-separated details ending in the title; containsAll ignores order and extra
            // lines.
            assertTrue(textLines.toString(), textLines.containsAll(List.of("screen_explore_publication_details", "screen_PR_Article_Text Lee Wan/20240501/City council opens new library")));
            assertNotNull(spoor.Spoor.instance);
            // Six trackers are registered in all; the loops above pick them out by type and mode.
            assertEquals(6, analytics.trackers.size());
        } finally {
            // Closing in finally releases the StandIn even when an assertion fails.
            standIn.close();
        }
    }

    /** The reader's page views and its article list reach the trackers as the named events they are, not as translations. */
    @Test
    public void theReadersPageViewsAndArticleListAreNamedEvents() throws Exception {
        Screens.StandIn standIn = new Screens.StandIn();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        com.evsanor.pressreader.android.core.Service service = AppContainer.getInstance().getServiceHolder().getCurrentService();
        // The service's sign-in fields are saved before they change, so the finally block can put
        // them back for later tests.
        String userName = service.userName, activation = service.activationNumber, token = service.token;
        try {
            service.userName = "reader@example.com";
            service.activationNumber = "1001";
            // The test stops here if authorize returns false for the user name and activation
            // number just set.
            assertTrue(com.evsanor.pressreader.android.core.net.AuthService.authorize(service));
            // Screens.openIssue gives the Intent that NewspaperView is built with below for title
            // cp01.
            android.content.Intent intent = Screens.openIssue(main, "cp01", "20240501");
            // Keeps a reference to the mode 0 tracker's event list itself, so events added later
            // are read from this same list in the polling loop.
            List<Object[]> firebase = null;
            for (AnalyticsTracker t : AppContainer.getInstance().analyticsTracker.trackers) {
                if (t instanceof app.analytics2.FirebaseTracker && ((app.analytics2.FirebaseTracker) t).mode == 0) firebase = ((FirebaseAnalytics) ((app.analytics2.FirebaseTracker) t).backend).a.events;
            }
            // Clearing here drops the sign-in and Main events, so only the reader's events are
            // compared.
            firebase.clear();
            ShadowLog.clear();
            com.evsanor.pressreader.android.NewspaperView reader = Robolectric.buildActivity(com.evsanor.pressreader.android.NewspaperView.class, intent).setup().get();
            // Tapping the toolbar's text view button leads to article_list_opened, the event the
            // loop below waits for.
            reader.pageViewToolbar.textViewButton.performClick();
            List<String> named = new ArrayList<>(), textLines = new ArrayList<>();
            // named is rebuilt from the live list each round until article_list_opened appears or
            // 50 rounds pass.
            for (int i = 0; i < 50 && !named.contains("article_list_opened"); i++) {
                org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(50);
                named.clear();
                for (Object[] e : firebase) named.add(e[0] + "");
            }
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) if ("Analytics".equals(item.tag)) textLines.add(item.msg);
            // Both names must be present and PR_Translate absent, so the page view and the list
            // opening are sent under their own names.
            assertTrue(named.toString(), named.containsAll(List.of("page.viewed", "article_list_opened")) && !named.contains("PR_Translate"));
            // The page view's text line carries the page number, the cid and the issue id; the
            // article list's line carries the cid.
            assertTrue(textLines.toString(), textLines.containsAll(List.of("page.viewed 1 cid=cp01 issue=cp012024050100000000001001", "article_list_opened cp01")));
            // The reader is finished before finally removes the issue it opened.
            reader.finish();
        } finally {
            // Every issue in the device library is removed so the opened issue doesn't carry over
            // into other tests.
            library.Library library = AppContainer.getInstance().getDeviceInfo();
            for (app.library.Issue issue : library.getIssues()) library.removeIssue(issue);
            service.userName = userName;
            service.activationNumber = activation;
            service.token = token;
            standIn.close();
        }
    }

    /** A settings screen and a title's order screen count as their screen views. */
    @Test
    public void theSettingsAndAnOrderScreenAreScreenViews() throws Exception {
        Screens.StandIn standIn = new Screens.StandIn();
        try {
            Main main = Robolectric.buildActivity(Main.class).setup().get();
            android.view.View root = main.getWindow().getDecorView();
            // Waits up to 100 idles for the home to show "Morning Post", which is tapped below.
            for (int i = 0; i < 100 && Screens.find(root, "Morning Post") == null; i++) Screens.idle();
            // The log is cleared only after the home has loaded, so just the settings and order
            // screens' lines are compared.
            ShadowLog.clear();
            settings.SettingsScreenTest.openSettings(main);
            // Back returns from settings to the home, where the title is then found in the same
            // decor view.
            main.onBackPressed();
            // The home's title opens its issues, whose first tile orders that issue.
            Screens.find(root, "Morning Post").performClick();
            android.view.View tile = null;
            for (int i = 0; i < 100 && tile == null; i++) {
                Screens.idle();
                // The favourite view appears once the title's issues are shown; its fragment's
                // view holds the thumbnail tile.
                android.view.View favourite = root.findViewById(com.evsanor.chinapress.android.R.id.favourite);
                if (favourite != null) tile = androidx.fragment.app.FragmentManager.findFragment(favourite).requireView().findViewById(com.evsanor.chinapress.android.R.id.thumbnail);
            }
            ((android.view.View) tile.getParent().getParent()).performClick();
            List<String> textLines = new ArrayList<>();
            // Polls until the order screen's line appears, rebuilding textLines from the log each
            // round.
            for (int i = 0; i < 50 && !textLines.contains("screen_PR_Issue_Order Morning Post"); i++) {
                Screens.idle();
                textLines.clear();
                for (ShadowLog.LogItem item : ShadowLog.getLogs()) if ("Analytics".equals(item.tag)) textLines.add(item.msg);
            }
            // The settings line is its screen name and a trailing space with nothing after it; the
            // order line names the title.
            assertTrue(textLines.toString(), textLines.containsAll(List.of("screen_PR_Settings ", "screen_PR_Issue_Order Morning Post")));
        } finally {
            standIn.close();
        }
    }

    /** An issue ordered from the home downloads, and the service's tracking config, which tracks downloads, sends its event to the config's tracking address. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aDownloadReachesTheTrackingAddress() throws Exception {
        Screens.StandIn standIn = new Screens.StandIn();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        com.evsanor.pressreader.android.core.Service service = AppContainer.getInstance().getServiceHolder().getCurrentService();
        try {
            // As on a fresh start: no config kept from an earlier test's server.
            for (AnalyticsTracker t : AppContainer.getInstance().analyticsTracker.trackers) {
                // Mode 1 FirebaseTrackers keep a WelriZoConfigRepository as their backend, unlike
                // the mode 0 ones cast to FirebaseAnalytics in the other tests.
                if (t instanceof app.analytics2.FirebaseTracker && ((app.analytics2.FirebaseTracker) t).mode == 1) ((app.welrizo.WelriZoConfigRepository) ((app.analytics2.FirebaseTracker) t).backend).config = null;
            }
            // orderIssue must return non-null for the title and the issue label shown on the home.
            assertNotNull(Screens.orderIssue(main, "Morning Post", "May 1, 2024"));
            // The expected tracked entry is matched as a whole map, so the recorded entry needs
            // exactly these two keys with these values.
            Map<String, String> download = Map.of("event", "download", "item", "cp012024050100000000001001");
            // Polls the server's tracked list for up to 100 idles before the assertion reports
            // what it holds.
            for (int i = 0; i < 100 && !standIn.server.tracked().contains(download); i++) Screens.idle();
            assertTrue(standIn.server.tracked().toString(), standIn.server.tracked().contains(download));
        } finally {
            library.Library library = AppContainer.getInstance().getDeviceInfo();
            for (app.library.Issue issue : library.getIssues()) library.removeIssue(issue);
            // The service is set back to no token and anonymous rather than to values saved
            // beforehand.
            service.token = null;
            service.anonymous = true;
            standIn.close();
        }
    }
}
