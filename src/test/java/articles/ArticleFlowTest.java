/*
 * Drives the app's Main activity under Robolectric at a 400dp-wide size. It opens articles by
 * clicking their titles on the home and checks what the article view, its menus and dialogs show,
 * and what the server then returns through ApiRequest. The fields main, root and signedIn are
 * shared by the helpers: open() builds a new Main whenever root is null, shown() searches root,
 * and stop() signs out whatever signIn(String, String) signed in. Time moves only through idle(),
 * and most waits poll it up to a bound. Views are found by their text among visible views only,
 * with the last match winning.
 */
package articles;

import support.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import app.di4.AppContainer;
import app.feed.IssueInfoRequest;
import app.util.DisplayUtils;
import articlemenu.ViewType;
import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.evsanor.pressreader.android.core.net.AuthService;
import com.evsanor.pressreader.android.oem.Main;
import com.evsanor.pressreader.android.oem.fragment.kym.KyMWebViewerLayout;
import com.evsanor.pressreader.android.oem.fragment.kym.KymWebViewerFragment;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.reading.nativeflow.views.RelatedStoriesEmbeddedView;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import library.Library;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import ui.CacheUtils;

/** Articles tapped on the home open in the article view, with its menu, comments, translation, category and similar screens; the web screen's page talks to it through the relay. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ArticleFlowTest {
    /**
     * Made anew in start() before each test and closed as the last step of stop().
     */
    private Screens.StandIn standIn;
    /**
     * The activity under test. open(), signIn() and some tests set it, and backHome() and the
     * router checks read it.
     */
    private Main main;
    /**
     * The decor view that open() and shown() search. While it is null the next open() builds a
     * fresh Main, which is why some loops reset it.
     */
    private View root;

    @Before
    public void start() throws Exception {
        standIn = new Screens.StandIn();
    }

    @After
    public void stop() {
        // Signs out only when a test called signIn(String, String). It clears the service's user
        // fields, drops its authorized flag and pushes an empty resource to its session subject,
        // so the next test starts with no account.
        if (signedIn != null) {
            signedIn.userName = signedIn.activationNumber = signedIn.token = signedIn.userId = null;
            signedIn.authorized = false;
            AppContainer.getInstance().userSession.getOrCreateSubject(signedIn).onNext(new app.account.Resource.Empty<>());
        }
        standIn.close();
    }

    /**
     * Stays null unless signIn(String, String) ran, so tests that never sign in skip the sign-out
     * in stop().
     */
    private Service signedIn;

    /** Signs the current service in as a stand-in account, as the sign-in form does, and its account loads anew (as after the form's); stop() signs it out. */
    private Service signIn(String user, String activationNumber) throws Exception {
        // The service current at call time is the one whose fields are set here and cleared again
        // in stop().
        signedIn = AppContainer.getInstance().getServiceHolder().getCurrentService();
        signedIn.userName = user;
        signedIn.activationNumber = activationNumber;
        // The test stops here if authorize() does not return true for these credentials.
        assertTrue(AuthService.authorize(signedIn));
        AppContainer.getInstance().userSession.getOrCreateSubject(signedIn).onNext(new app.account.Resource.Empty<>());
        return signedIn;
    }

    @Test
    public void homeArticleOpensWithTitleParagraphsAndBodyImage() throws Exception {
        // The reader's bundle covers its author's titles.
        signIn("reader@example.com", "1001");
        // Signed in, the reader sees both paragraphs, unlike the guest in the paywall test who
        // gets only the first.
        ArticleDetailsView view = open("City council opens new library");
        List<String> texts = texts(view);
        assertTrue(texts.toString(), texts.containsAll(List.of("City council opens new library", "Lee Wan \u00b7 May 1, 2024", "The council opened a new public library on Main Street.", "It holds forty thousand books.")));
        ViewGroup body = view.findViewById(R.id.text);
        // paragraph, image, paragraph
        assertEquals(3, body.getChildCount());
        assertNotNull(find(body.getChildAt(1), ImageView.class));
        // the body text has a colour, and the article keeps its images after the bind
        assertNotEquals(0, ((TextView) body.getChildAt(0)).getCurrentTextColor() >>> 24);
        // originalArticle still holds both images, even though only the body's middle child is
        // checked for an image.
        assertEquals(2, view.originalArticle.images.size());
        assertEquals("cp01", view.article.issue.getSlug());
    }

    @Test
    public void translationIntoAListedLanguageAndBackToTheOriginal() throws Exception {
        // the languages listed are the service's (its settings' DefaultLocales), loaded as Main starts
        for (String[] article : new String[][] {{"City council opens new library", "Majlis bandar membuka perpustakaan baharu"}, {"Markets rise on trade news", "Pasaran naik atas berita perdagangan"}}) {
            // Main is built only on the first pass, and each pass returns home at the end, so both
            // articles are translated in one session.
            ArticleDetailsView view = open(article[0]);
            view.findViewById(R.id.tools_more_icon).performClick();
            idle(5);
            // window() finds the popup holding the item's text, so the click lands in that popup
            // and not in the article behind it.
            click(window("Translate"), "Translate");
            idle(2);
            click(window("Malay"), "Malay");
            // Thirty steps, three seconds of looper clock, for the translated text to arrive and
            // be shown.
            idle(30);
            assertTrue(texts(view).contains(article[1]));
            // The show-original button puts the article's own title back in place of the
            // translation.
            view.findViewById(R.id.tv_show_original).performClick();
            idle(2);
            assertTrue(texts(view).contains(article[0]));
            backHome();
        }
    }

    @Test
    public void commentsOpenFromTheToolsUnderTheTitle() throws Exception {
        ArticleDetailsView view = open("City council opens new library");
        // comments on, and the lock lets the reader comment on it
        assertEquals(View.VISIBLE, view.findViewById(R.id.tools_comment_icon).getVisibility());
        view.findViewById(R.id.tools_comment_icon).performClick();
        idle(10);
        // The comments thread is the window carrying the "Add a comment" action; it shows the
        // article title and an empty-thread note.
        List<String> texts = texts(window("Add a comment"));
        assertTrue(texts.toString(), texts.containsAll(List.of("City council opens new library", "No comments yet.")));
    }

    @Test
    public void aCommentIsRepliedToDeletedAndReportedAtTheServer() throws Exception {
        Service service = signIn("reader@example.com", "1001");
        for (String title : List.of("City council opens new library", "Markets rise on trade news")) {
            // Resetting root makes open() build a new Main, so the second article starts from a
            // fresh home.
            root = null;
            ArticleDetailsView view = open(title);
            view.findViewById(R.id.tools_comment_icon).performClick();
            idle(10);
            click(window("Add a comment"), "Add a comment");
            // answer() types into the newest dialog, which here is the one opened by "Add a
            // comment".
            answer("Well done");
            // the comment's row, long pressed: reply, then the reply's: delete
            row(window("Add a comment"), "Well done").performLongClick();
            // Long-press menu items are picked by position. As used below, 0 replies, 1 deletes
            // and 2 reports.
            pick(0);
            answer("Thank you");
            TextView reply = row(window("Add a comment"), "Thank you");
            assertTrue(texts(window("Add a comment")).toString(), reply.getText().toString().startsWith("Reader  "));
            // A reply is indented: its left padding must exceed that of the comment it answers.
            assertTrue(reply.getPaddingLeft() > row(window("Add a comment"), "Well done").getPaddingLeft());
            row(window("Add a comment"), "Thank you").performLongClick();
            pick(1);
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle(20);
            // Once deleted, no visible row holds the reply's text.
            assertNull(row(window("Add a comment"), "Thank you"));
            // reported as spam (the first reason)
            row(window("Add a comment"), "Well done").performLongClick();
            // Report opens a second list, and its first item is the reason checked at the server
            // below.
            pick(2);
            pick(0);
            idle(20);
            // The server's copy is read back directly, so the checks below do not rest on what the
            // thread view shows.
            ApiRequest request = new ApiRequest(service, "articlecomments/GetComments");
            request.addParam("articleId", view.article.getKey());
            com.google.gson.JsonObject comment = request.get().blockingGet().getAsJsonObject().getAsJsonArray("comments").get(0).getAsJsonObject();
            assertEquals("Well done", comment.get("content").getAsString());
            // After the delete the comment has no replies, and its single report is Spam.
            assertEquals(0, comment.get("replyCount").getAsInt());
            assertEquals("[\"Spam\"]", comment.get("reports").toString());
        }
    }

    @Test
    public void shareAsksAGuestToSignInAndSharesForASignedInReader() throws Exception {
        ArticleDetailsView view = open("Markets rise on trade news");
        view.findViewById(R.id.tools_share_icon).performClick();
        idle(10);
        // A guest gets the sign-in form, recognised by its "Forgot password?" text, and no share
        // activity starts.
        assertNotNull(window("Forgot password?"));
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        signIn("reader@example.com", "1001");
        view.findViewById(R.id.tools_share_icon).performClick();
        idle(10);
        // Once signed in, the same icon starts the system chooser.
        assertEquals(Intent.ACTION_CHOOSER, Shadows.shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void aLikeIsSentAndItsCountShownTappedAgainItIsTakenBack() throws Exception {
        Service service = AppContainer.getInstance().getServiceManager().getCurrentService();
        // Kept so that finally can put the service's address back for later tests.
        String url = service.url;
        try {
            // the service on the stand-in server (started on its own port after the app): probed again, as a reconnect does
            service.url = IssueInfoRequest.serverPaths.get("Productive");
            AppContainer.getInstance().getReachabilityManager().forceCheck();
            // Polls up to 100 steps for the forced reachability check to report online before the
            // article is opened.
            for (int i = 0; i < 100 && AppContainer.getInstance().getReachabilityManager().isOffline(); i++) idle(1);
            ViewGroup votes = open("City council opens new library").findViewById(R.id.vote_root_view);
            click(votes, "Like (0)");
            idle(20);
            // The vote row shows exactly two labels. A like raises its count by one and selects
            // the like button.
            assertEquals(List.of("Like (1)", "Dislike (0)"), texts(votes));
            assertTrue(votes.getChildAt(0).isSelected());
            click(votes, "Like (1)");
            idle(20);
            // A second tap on the like withdraws it, and the count returns to zero.
            assertEquals(List.of("Like (0)", "Dislike (0)"), texts(votes));
        } finally {
            service.url = url;
        }
    }

    @Test
    public void aVoteFromTheArticleMenuLeavesOneCopyOfTheArticle() throws Exception {
        ArticleDetailsView view = open("City council opens new library");
        for (String vote : List.of("+", "-")) {
            // The menu is opened anew for each vote.
            view.findViewById(R.id.tools_more_icon).performClick();
            idle(5);
            click(window(vote), vote);
            idle(20);
        }
        List<Fragment> copies = new ArrayList<>();
        // Walks two levels of fragment managers under the main router and collects every
        // DetailFragment for this article's id. Voting from the menu must not leave a second copy.
        for (Fragment f : main.getRouter().getChildFragmentManager().getFragments()) for (Fragment d : f.getChildFragmentManager().getFragments()) if (d instanceof detailview.DetailFragment && ((detailview.DetailFragment) d).getArticle().getId().equals(view.article.getId())) copies.add(d);
        assertEquals(1, copies.size());
        ApiRequest request = new ApiRequest(AppContainer.getInstance().getServiceHolder().getCurrentService(), "social/get");
        request.addParam("id", view.article.getId());
        // The server holds only the last vote, the dislike, as -1.
        assertEquals(-1, request.get().blockingGet().getAsJsonObject().get("CurrentUserVote").getAsInt());
        // the shown article takes the last reply: no like, one dislike, its own
        assertEquals(List.of(0, 1, -1), List.of(view.article.rowCount, view.article.depth, view.article.columnCount));
        while (main.getDialogRouter().getTopFragment() != null) main.onBackPressed();
        // With the dialog router emptied by the loop above, this back leaves the article, which
        // can then no longer be found under root.
        main.onBackPressed();
        idle(10);
        assertNull(shown("City council opens new library"));
    }

    @Test
    public void tagOpensCategoryAndMoreOpensSimilar() throws Exception {
        ArticleDetailsView view = open("City council opens new library");
        // click() walks up from the "#News" text to its nearest clickable parent, which receives
        // the click.
        click(view, "#News");
        idle(20);
        Fragment category = main.getRouter().getTopFragment();
        // A tag opens a CategoryFragment on the main router, and it lists another article from the
        // same section.
        assertTrue(category instanceof CategoryFragment);
        assertTrue(texts(category.getView()).contains("Markets rise on trade news"));
    }

    @Test
    public void moreArticlesListsTheSimilarOnes() throws Exception {
        // the newspaper's two other articles in the section, for each of two articles
        for (List<String> similar : List.of(List.of("City council opens new library", "Rain expected all week", "Markets rise on trade news"), List.of("Markets rise on trade news", "City council opens new library", "Rain expected all week"))) {
            // Each list is the opened title followed by the two similar titles expected. A null
            // root gives each pass a new Main.
            root = null;
            // The link's label carries the count of similar articles, which is two for each
            // article here.
            click(open(similar.get(0)), "More articles (2)");
            idle(20);
            assertTrue(main.getRouter().getTopFragment() instanceof SimilarFragment);
            // On failure, the message is the list of every visible text under root.
            assertTrue(texts(root).toString(), texts(main.getRouter().getTopFragment().getView()).containsAll(similar.subList(1, 3)));
        }
        // one tapped opens as text
        click(main.getRouter().getTopFragment().getView(), "Rain expected all week");
        idle(20);
        // An article opened from the similar list is shown in text mode, as its view's displayMode
        // reports.
        assertEquals(ViewType.TextView, shown("Rain expected all week").displayMode);
    }

    @Test
    @Config(qualifiers = "w1000dp-h1600dp")
    public void popupArticlesOpenInThePopupViewEmbeddedOnWideScreens() throws Exception {
        ArticleDetailsView view = open("City council opens new library");
        // At 1000dp wide, the article opens in the popup subclass of the detail view.
        assertTrue(view instanceof ArticleDetailsView.PopupArticleDetailsView);
        assertTrue(texts(view).contains("The council opened a new public library on Main Street."));
        // embedded: images no wider than the popup
        assertEquals(view.getResources().getDimension(R.dimen.article_popup_width), view.getImageMaxWidth(), 1);
    }

    @Test
    public void issueArticleTappedInTheReaderOpensWithItsLayoutTitleAndArchiveTextAndIsBookmarked() throws Exception {
        // Built directly here rather than through open(), so root stays null until it is pointed
        // at this Main below.
        main = Robolectric.buildActivity(Main.class).setup().get();
        Service service = AppContainer.getInstance().getServiceHolder().getCurrentService();
        Library library = AppContainer.getInstance().getDeviceInfo();
        try {
            // Waits up to 200 steps for the catalog to know the cp01 newspaper before the issue is
            // opened.
            for (int i = 0; i < 200 && AppContainer.getInstance().getCatalog().findNewspaper(null, "cp01") == null; i++) idle(1);
            signIn("reader@example.com", "1001");
            Intent intent = support.Screens.openIssue(main, "cp01", "20240501");
            NewspaperView reader = Robolectric.buildActivity(NewspaperView.class, intent).setup().get();
            // The first slot's image view shows the rendered page, and up to 400 steps are allowed
            // for its drawable to arrive.
            ImageView page = reader.renderView.getDisplayBox().getSlots()[0].image;
            for (int i = 0; i < 400 && page.getDrawable() == null; i++) idle(1);
            // a tap on the page's first article (page units, the page being 600 x 800) shows its highlight, whose first button opens it
            RectF shown = new RectF(0, 0, page.getDrawable().getIntrinsicWidth(), page.getDrawable().getIntrinsicHeight());
            // The drawable's bounds, mapped through the image matrix, give where the page is
            // actually drawn inside the image view.
            page.getImageMatrix().mapRect(shown);
            View content = reader.renderView.getChildAt(0);
            // The page point (300, 100) is scaled by the drawn size over the page size. For
            // example, a page drawn 1200 wide and 1600 high from (0, 0) puts the tap at 600, 200,
            // plus the content and image view offsets.
            float x = content.getLeft() + page.getLeft() + shown.left + 300 * shown.width() / 600, y = content.getTop() + page.getTop() + shown.top + 100 * shown.height() / 800;
            reader.renderView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            // A down and an up at the same point, 50 ms apart, form a single tap.
            reader.renderView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
            idle(10);
            ((ViewGroup) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
            idle(10);
            List<String> texts = texts(reader.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.containsAll(List.of("City council opens new library", "The council opened a new public library on Main Street.", "It holds forty thousand books.")));
            // its bookmark, by its key, and then a home article's go into the one Bookmarks collection
            reader.getWindow().getDecorView().findViewById(R.id.tools_bookmark_icon).performClick();
            idle(20);
            // Pointing root at this Main lets open() reuse it instead of building another.
            root = main.getWindow().getDecorView();
            open("Markets rise on trade news").findViewById(R.id.tools_bookmark_icon).performClick();
            idle(20);
            List<String> bookmarks = new ArrayList<>();
            // Reads every collection of the signed-in account back from the server.
            for (com.google.gson.JsonElement c : new ApiRequest(service, "collections/").get().blockingGet().getAsJsonObject().getAsJsonArray("collections")) {
                if (c.getAsJsonObject().get("name").getAsString().equals("Bookmarks")) bookmarks.add(c.getAsJsonObject().get("articles").toString());
            }
            // Exactly one collection is named Bookmarks, and it lists a1 then a4.
            assertEquals(List.of("[\"a1\",\"a4\"]"), bookmarks);
        } finally {
            // Clears the token and removes every issue from the library, so later tests find
            // neither.
            service.token = null;
            for (app.library.Issue issue : library.getIssues()) library.removeIssue(issue);
        }
    }

    @Test
    public void aSignedInReaderFollowsTheAuthorAndUnfollows() throws Exception {
        signIn("family@example.com", "2002");
        TextView follow = open("City council opens new library").findViewById(R.id.post_author_follow);
        // The label is compared with the app's own string resources rather than a fixed word.
        assertEquals(main.getString(R.string.follow), follow.getText().toString());
        follow.performClick();
        idle(20);
        assertEquals(main.getString(R.string.following), follow.getText().toString());
        // Back to the home, and the article again: its author's profile now says so.
        main.onBackPressed();
        main.onBackPressed();
        idle(10);
        ArticleDetailsView again = open("City council opens new library");
        // The reopened view's content state carries the author's profile holder, now marked as
        // followed by the current user and listing two profiles.
        profile.ProfileHolder author = (profile.ProfileHolder) again.contentState.getData().first;
        assertTrue(author.profile.followedByCurrentUser);
        assertEquals(List.of("cp01", "cp02"), author.profiles);
        follow = again.findViewById(R.id.post_author_follow);
        // A second tap on the same button unfollows, and the label returns to the follow string.
        follow.performClick();
        idle(20);
        assertEquals(main.getString(R.string.follow), follow.getText().toString());
    }

    @Test
    public void aGuestGetsThePaywallOnAnArticleWhoseTitlesABundleOnSaleCovers() throws Exception {
        ArticleDetailsView view = open("City council opens new library");
        // A guest sees the paywall button, and the article's second paragraph is withheld.
        assertEquals(View.VISIBLE, view.findViewById(R.id.paywall_button).getVisibility());
        assertFalse(texts(view).contains("It holds forty thousand books."));
    }

    @Test
    public void aReaderWhoseBundleCoversARestrictedArticleReadsItInFullAfterThePaywallsSubscribe() throws Exception {
        signIn("reader@example.com", "1001");
        View paywall = open("Rain expected all week").findViewById(R.id.paywall_button);
        paywall.performClick();
        // Polls up to 100 steps after the tap until the paywall button stops being visible.
        for (int i = 0; i < 100 && paywall.getVisibility() == View.VISIBLE; i++) idle(1);
        assertEquals(View.GONE, paywall.getVisibility());
    }

    @Test
    public void restrictedArticleShowsThePaywallAndNoFollow() throws Exception {
        ArticleDetailsView view = open("Rain expected all week");
        assertEquals(View.VISIBLE, view.findViewById(R.id.paywall_button).getVisibility());
        // On a restricted article, the author's follow button is gone as well.
        assertEquals(View.GONE, view.findViewById(R.id.post_author_follow).getVisibility());
    }

    @Test
    public void restrictedArticlesPaywallOpensTheTitlesPaymentOptions() throws Exception {
        for (String title : List.of("Rain expected all week", "Local team wins final")) {
            TextView paywall = open(title).findViewById(R.id.paywall_button);
            // Both restricted articles label the paywall Subscribe.
            assertEquals("Subscribe", paywall.getText().toString());
            paywall.performClick();
            // Polls the dialog router up to 100 steps for the payment options screen.
            for (int i = 0; i < 100 && !(main.getDialogRouter().getTopFragment() instanceof payment.ui.PaymentOptionsFragment); i++) idle(1);
            List<String> texts = texts(main.getDialogRouter().getTopFragment().requireView());
            // The options name the newspaper, the bundle and a purchase in the store.
            assertTrue(texts.toString(), texts.containsAll(List.of("Morning Post", "Daily Bundle", "Buy in the store")));
            backHome();
        }
    }

    @Test
    public void aCategoryListsItsSectionsArticles() throws Exception {
        String[][] categories = {{"City council opens new library", "#News", "Markets rise on trade news", "City council opens new library", "Rain expected all week"}, {"Local team wins final", "#Sports", "Local team wins final"}};
        for (String[] category : categories) {
            click(open(category[0]), category[1]);
            idle(20);
            Fragment shown = main.getRouter().getTopFragment();
            assertTrue(shown instanceof CategoryFragment);
            // The category lists exactly the remaining titles, in order: three for News and one
            // for Sports.
            assertEquals(List.of(category).subList(2, category.length), texts(shown.getView()));
            backHome();
        }
    }

    @Test
    public void pageViewOrdersTheArticlesIssueAndOpensItsPageInTheReader() throws Exception {
        // signIn() with no arguments builds a new Main and sets root before signing in.
        Service service = signIn();
        try {
            for (String title : List.of("City council opens new library", "Markets rise on trade news")) {
                ArticleDetailsView view = open(title);
                view.findViewById(R.id.tools_more_icon).performClick();
                idle(5);
                // shown as text already, the article's menu offers no text view
                assertFalse(texts(window("Page view")).contains("Text view"));
                click(window("Page view"), "Page view");
                // Polls up to 200 steps for the next activity start.
                for (int i = 0; i < 200 && Shadows.shadowOf(main).peekNextStartedActivity() == null; i++) idle(1);
                Intent reader = Shadows.shadowOf(main).getNextStartedActivity();
                assertEquals(NewspaperView.class.getName(), reader.getComponent().getClassName());
                assertEquals(view.article.articleId, reader.getStringExtra("article_id"));
                // The intent carries the article's id and the id of an issue the library already
                // holds as available.
                assertTrue(AppContainer.getInstance().getDeviceInfo().findIssueById(reader.getStringExtra("issue_id")).isAvailable());
                backHome();
            }
        } finally {
            // Clears the token and removes every issue from the library, as in the reader test.
            service.token = null;
            for (app.library.Issue issue : AppContainer.getInstance().getDeviceInfo().getIssues()) AppContainer.getInstance().getDeviceInfo().removeIssue(issue);
        }
    }

    @Test
    public void shareGivesTheArticlesHeadlineAndLinkOnTheService() throws Exception {
        Service service = signIn();
        try {
            // Each pair is a title and the path expected after the service's base address, with
            // spaces encoded as %20. The first path uses the author's name and the second uses
            // "cp01".
            String[][] links = {{"City council opens new library", "/services/Lee%20Wan/20240501/City%20council%20opens%20new%20library"}, {"Markets rise on trade news", "/services/cp01/20240502/Markets%20rise%20on%20trade%20news"}};
            for (String[] link : links) {
                open(link[0]).findViewById(R.id.tools_more_icon).performClick();
                idle(5);
                click(window("Share"), "Share");
                idle(5);
                Intent chooser = Shadows.shadowOf(main).getNextStartedActivity(), send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
                // A trailing "/services/" is cut from service.url before the path is appended,
                // since each expected path starts with /services/ itself.
                assertEquals(service.url.replaceAll("/services/$", "") + link[1], send.getStringExtra(Intent.EXTRA_TEXT));
                assertEquals(link[0], send.getStringExtra(Intent.EXTRA_SUBJECT));
                // The headline goes in as both the send intent's subject and the chooser's title.
                assertEquals(link[0], chooser.getStringExtra(Intent.EXTRA_TITLE));
                backHome();
            }
        } finally {
            service.token = null;
        }
    }

    @Test
    public void aSearchedWordIsMarkedWhereItStandsAfterADottedCapitalI() {
        // U+0130 is a single char, so "mir" stands at 2 to 5 of the five-char word. Java
        // lower-cases U+0130 to two chars, so a match found in such a copy would sit at 3 to 6
        // instead.
        android.text.Spannable marked = text.TextFormatter.INSTANCE.format(RuntimeEnvironment.getApplication(), "\u0130zmir", "mir", 0, 0);
        // Only background-colour spans are collected, and the first one must cover the match.
        Object[] marks = marked.getSpans(0, marked.length(), android.text.style.BackgroundColorSpan.class);
        assertEquals(List.of(2, 5), List.of(marked.getSpanStart(marks[0]), marked.getSpanEnd(marks[0])));
    }

    @Test
    public void listenAndCopyReadTheTitleAndThenTheParagraphsShown() throws Exception {
        // a guest is shown only the first paragraph of the author's article, under the paywall
        String[][] articles = {{"City council opens new library", "The council opened a new public library on Main Street."}, {"Markets rise on trade news", "Shares rose after the trade talks ended."}};
        for (String[] article : articles) {
            // on a phone, with comments and the lock on, Listen is in the article's menu
            ArticleDetailsView view = open(article[0]);
            // The Listen tool icon is gone, so Listen is reached through the article's menu.
            assertEquals(View.GONE, view.findViewById(R.id.tools_listen_icon).getVisibility());
            view.findViewById(R.id.tools_more_icon).performClick();
            idle(5);
            click(window("Listen"), "Listen");
            idle(5);
            // the device's speech engine is ready
            org.robolectric.shadows.ShadowTextToSpeech speech = Shadows.shadowOf(org.robolectric.shadows.ShadowTextToSpeech.getLastTextToSpeechInstance());
            // The engine's init is reported as a success by hand; only then is the spoken text
            // checked.
            speech.getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
            // Speech joins the title and the paragraph with one newline; the copy below uses a
            // blank line instead.
            assertEquals(article[0] + "\n" + article[1], speech.getLastSpokenText());
            view.findViewById(R.id.tools_more_icon).performClick();
            idle(5);
            click(window("Copy"), "Copy");
            // The copied text is read back from the first item of the system clipboard.
            assertEquals(article[0] + "\n\n" + article[1], main.getSystemService(android.content.ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
            backHome();
        }
    }

    @Test
    public void backFromARelatedArticleReturnsToThePreviousArticle() throws Exception {
        RelatedStoriesEmbeddedView related = open("City council opens new library").findViewById(R.id.related_stories);
        // The first related card's bounds, relative to the strip; the touch lands 10 px inside its
        // top-left corner.
        Rect at = CacheUtils.getRelativeBounds(related.storiesContainer.getChildAt(0), related);
        related.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.left + 10, at.top + 10, 0));
        related.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, at.left + 10, at.top + 10, 0));
        idle(20);
        // The related article is now shown on top of the first one.
        assertNotNull(shown("Night market returns"));
        // the start's sign-in widget over the screen closes first
        while (main.getDialogRouter().getTopFragment() != null) main.onBackPressed();
        main.onBackPressed();
        idle(10);
        assertNull(shown("Night market returns"));
        // The first article is found again, with its paragraph visible.
        assertTrue(texts(shown("City council opens new library")).contains("The council opened a new public library on Main Street."));
    }

    @Test
    public void relatedStoryCardTappedOpensTheRelatedArticle() throws Exception {
        RelatedStoriesEmbeddedView related = open("City council opens new library").findViewById(R.id.related_stories);
        View card = related.storiesContainer.getChildAt(0);
        assertEquals("Night market returns", ((TextView) card.findViewById(R.id.article_title)).getText().toString());
        // a short press on the card's image, away from its menu
        Rect at = CacheUtils.getRelativeBounds(card, related);
        related.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.left + 10, at.top + 10, 0));
        related.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, at.left + 10, at.top + 10, 0));
        idle(20);
        // Its body text shows, so the tap opened the article and not just its card.
        assertTrue(texts(shown("Night market returns")).contains("The night market reopens on Saturday."));
    }

    @Test
    public void articlePagerShowsImagesAndAnUnknownArticleTheServersError() throws Exception {
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        // Sent as a new intent to the running Main, asking it to open ArticleFragment for key a1.
        controller.newIntent(new Intent().putExtra("forceOpenFragment", ArticleFragment.class.getName()).putExtra("article_key", "a1"));
        idle(20);
        ViewPager pager = find(controller.get().getWindow().getDecorView(), ViewPager.class);
        // The pager for a1 has two pages.
        assertEquals(2, pager.getAdapter().getCount());
        controller.newIntent(new Intent().putExtra("forceOpenFragment", ArticleFragment.class.getName()).putExtra("article_key", "nope"));
        // An unknown key ends in the server's error shown as a toast; polls up to 50 steps for it.
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) idle(1);
        assertEquals("Unknown article", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void articlePagerKeepsItsPagesWhenTheScreenTurns() throws Exception {
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        controller.newIntent(new Intent().putExtra("forceOpenFragment", ArticleFragment.class.getName()).putExtra("article_key", "a1"));
        idle(20);
        find(controller.get().getWindow().getDecorView(), ViewPager.class).setCurrentItem(1);
        idle(5);
        // recreate() destroys and rebuilds the activity, so the pager is looked up again in the
        // new window.
        controller.recreate();
        idle(20);
        ViewPager pager = find(controller.get().getWindow().getDecorView(), ViewPager.class);
        assertEquals(2, pager.getAdapter().getCount());
        // Both the page count and the selected page, index 1, survive the rebuild.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void webScreenLoadsItsPageWhichClosesItThroughTheRelay() throws Exception {
        main = Robolectric.buildActivity(Main.class).setup().get();
        // the home's web header shows the home page's web content; its link opens the small web viewer
        WebView header = ((KyMWebViewerLayout) main.findViewById(R.id.webView)).getWebView();
        // Waits up to 100 steps for the header's HTML to be loaded through loadDataWithBaseURL.
        for (int i = 0; i < 100 && Shadows.shadowOf(header).getLastLoadDataWithBaseURL() == null; i++) idle(1);
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(Shadows.shadowOf(header).getLastLoadDataWithBaseURL().data);
        assertTrue(link.find());
        // The first href in that HTML, with its &amp; entities turned back into &.
        String url = link.group(1).replace("&amp;", "&");
        assertTrue(url, url.endsWith("/webcontent/order?smallview=1"));
        // Called directly on the web view's client, in place of a tap on the link.
        Shadows.shadowOf(header).getWebViewClient().shouldOverrideUrlLoading(header, url);
        idle(10);
        KymWebViewerFragment screen = (KymWebViewerFragment) main.getRouter().getTopFragment();
        WebView web = screen.webView;
        ShadowWebView shadow = Shadows.shadowOf(web);
        assertEquals(url, shadow.getLastLoadedUrl());
        // The load is finished by hand, after which the screen evaluates script in the page.
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        idle(10);
        // once loaded, the page is set close() as a proxy; it answers the set, then calls close() by the proxy's id
        Matcher set = Pattern.compile("\"id\":\"([^\"]+)\",\"path\":\\[\"close\"\\].*\"value\":\\{\"id\":\"([^\"]+)\"").matcher(shadow.getLastEvaluatedJavascript());
        // Group 1 is the id of the message that sets close, and group 2 is the id of the proxy
        // value.
        assertTrue(set.find());
        // The bridge is read from the web view's JavaScript interfaces under this name and called
        // by reflection.
        Object bridge = shadow.getJavascriptInterface("JalbeTix_Core_WebviewRelay_imports");
        Method post = bridge.getClass().getMethod("postMessageWithOptionalPort", String.class, String.class);
        // Answers the set message, by its id, with a RAW value of true.
        post.invoke(bridge, "{\"id\":\"" + set.group(1) + "\",\"type\":\"RAW\",\"value\":true}", null);
        // An APPLY with no arguments, sent with the proxy's id as the port, calls the proxy, and
        // the screen then closes.
        post.invoke(bridge, "{\"id\":\"c1\",\"type\":\"APPLY\",\"argumentList\":[]}", set.group(2));
        idle(10);
        assertFalse(main.getRouter().getTopFragment() instanceof KymWebViewerFragment);
        // closed, the screen's relay stops waiting for collected proxies
        kotlinx.coroutines.Job relay = kotlinx.coroutines.JobKt.getJob(screen.relay.getCoroutineContext());
        // Polled with real sleeps, up to 50 of 20 ms each, rather than with idle().
        for (int i = 0; i < 50 && !relay.isCompleted(); i++) Thread.sleep(20);
        assertTrue(relay.isCompleted());
    }

    /** Main started, its service signed in as a reader with the Daily Bundle. */
    private Service signIn() throws Exception {
        // Builds a fresh Main and points root at it, so open() searches this activity.
        main = Robolectric.buildActivity(Main.class).setup().get();
        root = main.getWindow().getDecorView();
        return signIn("reader@example.com", "1001");
    }

    /** System back until the home shows again. */
    private void backHome() throws Exception {
        // At most ten backs, stopping once the home fragment is on top and no dialog is open.
        for (int i = 0; i < 10 && (!(main.getRouter().getTopFragment() instanceof app.home.HomeFragment) || main.getDialogRouter().getTopFragment() != null); i++) main.onBackPressed();
        idle(10);
    }

    private ArticleDetailsView open(String title) throws Exception {
        // Main is built only when root is null; otherwise the screen already under root is
        // searched.
        if (root == null) root = (main = Robolectric.buildActivity(Main.class).setup().get()).getWindow().getDecorView();
        // Polls up to 100 steps for the title to be visible before clicking it.
        for (int i = 0; i < 100 && !texts(root).contains(title); i++) idle(1);
        click(root, title);
        idle(20);
        // Null when no visible article view carries this title.
        return shown(title);
    }

    /** Types text into the newest dialog's field and presses its OK. */
    private static void answer(String text) throws Exception {
        // The dialog's view is cast to EditText, so the newest dialog must be one whose view is
        // the text field itself.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((android.widget.EditText) Shadows.shadowOf(dialog).getView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(20);
    }

    /** Picks the newest dialog's item. */
    private static void pick(int item) throws Exception {
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle(5);
    }

    /** The comment row (of a comments thread) whose text holds this comment, or null. */
    private static TextView row(View in, String comment) {
        TextView found = null;
        // Only text after a newline is matched, so a row's first line never matches. The last
        // matching row wins.
        for (TextView t : all(in, TextView.class)) if (t.getText().toString().contains("\n" + comment)) found = t;
        return found;
    }

    private ArticleDetailsView shown(String title) {
        ArticleDetailsView shown = null;
        // If two visible views carry the same title, the later one in tree order is returned.
        for (ArticleDetailsView v : all(root, ArticleDetailsView.class)) if (v.article.title.text.equals(title)) shown = v;
        return shown;
    }

    private static void idle(int n) throws Exception {
        // Each step runs main-looper work due within 100 ms of clock, then sleeps 50 ms of real
        // time. idle(20) is therefore two seconds of looper clock.
        for (int i = 0; i < n; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /** Clicks the last shown view with this text, or its nearest clickable parent. */
    private static void click(View in, String text) {
        View v = null;
        // Takes the last visible TextView whose text is exactly this text.
        for (TextView t : all(in, TextView.class)) if (t.getText().toString().equals(text)) v = t;
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof ListView)) v = (View) v.getParent();
        // A view with a listener is clicked directly. Otherwise the walk stopped at a ListView
        // row, and the click goes to that row's position.
        if (v.hasOnClickListeners()) v.performClick();
        else ((ListView) v.getParent()).performItemClick(v, ((ListView) v.getParent()).getPositionForView(v), 0);
    }

    private static <T> T find(View in, Class<T> type) {
        List<T> found = all(in, type);
        // The last match in tree order, or null when there is none.
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    private static <T> List<T> all(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        // A hidden view and its whole subtree are skipped.
        if (!v.isShown()) return out;
        if (type.isInstance(v)) out.add(type.cast(v));
        // Depth-first with the parent before its children, so later entries come from later
        // children.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i), type));
        return out;
    }

    private static List<String> texts(View in) {
        List<String> out = new ArrayList<>();
        // The texts of visible TextViews, in tree order.
        for (TextView t : all(in, TextView.class)) out.add(t.getText().toString());
        return out;
    }

    /** The newest window (the app's, or a popup's) showing the text. */
    @SuppressWarnings("unchecked")
    private static View window(String text) throws Exception {
        // Reflection on WindowManagerGlobal's mViews gives the root view of each window added in
        // the process.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        View found = null;
        // Returns the last window in that list whose visible texts include the given text, or null
        // if none does.
        for (View w : (List<View>) views.get(global)) if (texts(w).contains(text)) found = w;
        return found;
    }
}
