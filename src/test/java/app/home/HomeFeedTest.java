/*
 * Starts a server.Server on a free port before each test, points IssueInfoRequest's Productive
 * path and ApiRequest.baseUrl at it, and builds Main so its home loads from there; stop stops the
 * server and restores both values. Tests read what the home shows through texts and through the
 * feed's HomeFeedAdapter, waiting with waitFor. Several tests build a changed copy of catalog.json
 * in memory and have dataDir write it to a temp directory. They then either start a second server
 * and point a new Main at it, or restart the server on the same port and trigger the swipe refresh
 * through pull.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.di4.AppContainer;
import app.feed.IssueInfoRequest;
import app.home.adapter.HomeFeedAdapter;
import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.evsanor.pressreader.android.core.net.AuthService;
import com.evsanor.pressreader.android.oem.Main;
import feed.StoryGroup;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The home started against the stand-in server (on a free port): its newspapers and its feed's story groups. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeFeedTest {
    /**
     * Replaced when a test restarts the server on the same port, so stop stops the latest one.
     */
    private server.Server server;
    /**
     * Read when the test object is created, before start changes both values, so stop can put them
     * back.
     */
    private final String base = ApiRequest.baseUrl, path = IssueInfoRequest.serverPaths.get("Productive");
    private View root;
    private Main main;

    @Before
    public void start() throws Exception {
        // Port 0 lets the server take a free port, read back through port().
        server = new server.Server(0, Paths.get("stubs/server/data"));
        String url = "http://127.0.0.1:" + server.port();
        IssueInfoRequest.serverPaths.put("Productive", url + "/services/");
        ApiRequest.baseUrl = url + "/api/";
        // root is Main's decor view, where texts and Screens.find search.
        root = (main = Robolectric.buildActivity(Main.class).setup().get()).getWindow().getDecorView();
    }

    @After
    public void stop() {
        server.stop();
        IssueInfoRequest.serverPaths.put("Productive", path);
        ApiRequest.baseUrl = base;
    }

    @Test
    public void homeShowsNewspapersAndFeedStoryGroupsInTheirHolders() throws Exception {
        List<String> expected = List.of("Morning Post", "Evening Star", "Markets rise on trade news", "Exams start Monday");
        // waitFor never fails by itself, so the assertion after it reports the shown texts if they
        // never arrived.
        waitFor(() -> texts(root).containsAll(expected));
        assertTrue(texts(root).toString(), texts(root).containsAll(expected));
        RecyclerView list = root.findViewById(R.id.recycler_view);
        List<String> holders = new ArrayList<>();
        // Only rows laid out at this moment are read; the h2000dp qualifier gives a tall screen
        // for the first five rows to fit.
        for (int i = 0; i < list.getChildCount(); i++) holders.add(list.getChildViewHolder(list.getChildAt(i)).getClass().getSimpleName());
        // The feed's groups of three (template 5) and two stories, then a single story in an image container.
        assertEquals(List.of("ThreeArticleHolderH", "TwoArticlesHolder", "ImageContainerHolder"), holders.subList(2, 5));
    }

    @Test
    public void theNewspapersLatestIssuesComeWithTheirIssueDates() throws Exception {
        waitFor(() -> texts(root).contains("Evening Star"));
        // The hub view model is taken from the HomeFragment at the top of Main's router.
        app.hub.events.HubViewModel hub = ((HomeFragment) main.getMainRouter().getTopFragment()).getHubViewModel();
        // All titles in one get-multiple-issue-dates request (comma-separated cids): each issue, not only the catalog's latest.
        List<String> issues = new ArrayList<>();
        // Waits for exactly one entry in the loader's resources, loaded as a Success, whose
        // newspapers are then read.
        waitFor(() -> hub.issuesLoader.resources.size() == 1 && hub.issuesLoader.resources.values().iterator().next() instanceof app.account.Resource.Success);
        // Each issue prints as its cid and its month and day digits in the US locale, in the order
        // the loader holds them.
        for (com.evsanor.pressreader.android.core.catalog.Newspaper issue : hub.issuesLoader.resources.values().iterator().next().getData()) issues.add(issue.cid + " " + new java.text.SimpleDateFormat("MMdd", java.util.Locale.US).format(issue.issueDate));
        assertEquals(List.of("cp01 0502", "cp01 0501", "cp02 0430", "cp01w 0427", "cp01s 0426"), issues);
    }

    @Test
    public void signedInLongPressBookmarksThenRemoves() throws Exception {
        Service service = AppContainer.getInstance().getServiceHolder().getActiveService();
        // Every sign-in field, b included, is saved so finally can return the active service to
        // its prior state for the next test.
        String userName = service.userName, activation = service.activationNumber, token = service.token, userId = service.userId;
        boolean authorized = service.authorized, anonymous = service.anonymous;
        long account = service.b;
        try {
            service.userName = "reader@example.com";
            service.activationNumber = "1001";
            AuthService.authorize(service);
            waitFor(() -> texts(root).contains("Local team wins final"));
            HomeFeedAdapter adapter = (HomeFeedAdapter) ((RecyclerView) root.findViewById(R.id.recycler_view)).getAdapter();
            // The first story of feed item 1 is expected to be "Local team wins final"; its
            // article's legacyId is what the long presses set and clear.
            app.article.Article article = ((StoryGroup) adapter.feedItems.get(1)).stories.get(0).article;
            View slot = (View) support.Screens.find(root, "Local team wins final").getParent();
            // The first long press fills legacyId with a3; a second long press on the same slot
            // clears it again.
            slot.performLongClick();
            waitFor(() -> article.legacyId != null);
            assertEquals("a3", article.legacyId);
            slot.performLongClick();
            waitFor(() -> article.legacyId == null);
            assertNull(article.legacyId);
        } finally {
            service.userName = userName;
            service.activationNumber = activation;
            service.token = token;
            service.userId = userId;
            service.authorized = authorized;
            service.anonymous = anonymous;
            service.b = account;
        }
    }

    @Test
    public void scrolledToTheEndTheFeedLoadsItsNextPageByToken() throws Exception {
        // 25 feed entries: the first page holds 20; the last row shown asks for the page after its token, the 5 left.
        server.Server paged = new server.Server(0, feedOf25Entries());
        try {
            RecyclerView list = feedListOn(paged);
            HomeFeedAdapter adapter = (HomeFeedAdapter) list.getAdapter();
            // Scrolling to the last row makes it bind, which asks for the next page.
            list.scrollToPosition(adapter.getItemCount() - 1);
            waitFor(() -> adapter.feedItems.size() == 25);
            assertEquals(25, adapter.feedItems.size());
            // The last entry, one of those added by feedOf25Entries, holds a single story.
            assertEquals(1, ((StoryGroup) adapter.feedItems.get(24)).stories.size());
        } finally {
            paged.stop();
        }
    }

    @Test
    public void aNextPageStillOnItsWayWhenTheFeedIsRefreshedIsDropped() throws Exception {
        server.Server paged = new server.Server(0, feedOf25Entries());
        // started signals that the page request reached the handler, gate holds it back, and done
        // signals that it finished or was interrupted.
        CountDownLatch started = new CountDownLatch(1), gate = new CountDownLatch(1), done = new CountDownLatch(1);
        try {
            RecyclerView list = feedListOn(paged);
            HomeFeedAdapter adapter = (HomeFeedAdapter) list.getAdapter();
            // The next page's request, asked for by the last row shown, waits at the gate until the refresh has been answered.
            RxJavaPlugins.setScheduleHandler(task -> Looper.myLooper() != Looper.getMainLooper() ? task : () -> {
                started.countDown();
                // An interrupt while waiting drops the task, and done counts down either way so
                // the wait below can end.
                try { gate.await(); task.run(); } catch (InterruptedException disposed) { } finally { done.countDown(); }
            });
            list.scrollToPosition(adapter.getItemCount() - 1);
            waitFor(() -> list.findViewHolderForAdapterPosition(adapter.getItemCount() - 1) != null);
            // The handler is removed as soon as the last row is bound, so the refresh's own
            // requests are not held.
            RxJavaPlugins.setScheduleHandler(null);
            // Waits until the wrapped task is running, so the page request is known to be held at
            // the gate.
            started.await();
            // A swipe refresh starts at the top.
            list.scrollToPosition(0);
            // Waits until the last row is no longer bound before the pull.
            waitFor(() -> list.findViewHolderForAdapterPosition(adapter.getItemCount() - 1) == null);
            // The adapter's list before the refresh; a different list object means the refresh has
            // been applied.
            List<feed.ListItem> shown = adapter.feedItems;
            pull(list.getRootView());
            waitFor(() -> adapter.feedItems != shown);
            // Opening the gate only after the refresh lets the held page arrive late; the feed
            // must still hold only the refreshed first page of 20.
            gate.countDown();
            // Waits up to 20 seconds for the held task, then idles once so anything it posted to
            // the main looper runs before the check.
            done.await(20, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            assertEquals(20, adapter.feedItems.size());
        } finally {
            // Clearing the handler and opening the gate again in finally keeps a failed run from
            // leaving a task waiting.
            RxJavaPlugins.setScheduleHandler(null);
            gate.countDown();
            paged.stop();
        }
    }

    @Test
    public void aGroupOfSevenStoriesShowsAllSeven() throws Exception {
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data/catalog.json"))).getAsJsonObject();
        // The feed's first entry becomes seven articles with a4 twice, so the repeated story
        // "Markets rise on trade news" fills its own slot.
        data.getAsJsonArray("homefeed").set(0, JsonParser.parseString("{\"articles\": [\"a1\", \"a2\", \"a3\", \"a4\", \"a5\", \"a6\", \"a4\"]}"));
        server.Server seven = new server.Server(0, dataDir(data));
        try {
            // Only ApiRequest.baseUrl moves to the new server; IssueInfoRequest keeps the path set
            // in start.
            ApiRequest.baseUrl = "http://127.0.0.1:" + seven.port() + "/api/";
            RecyclerView list = Robolectric.buildActivity(Main.class).setup().get().getWindow().getDecorView().findViewById(R.id.recycler_view);
            // The third row holds the group; the wait ends once "Exams start Monday", the sixth
            // title, is shown in it.
            waitFor(() -> list.getChildCount() > 2 && texts(list.getChildAt(2)).contains("Exams start Monday"));
            List<String> shown = texts(list.getChildAt(2));
            List<String> titles = List.of("City council opens new library", "Rain expected all week", "Local team wins final", "Markets rise on trade news", "Night market returns", "Exams start Monday", "Markets rise on trade news");
            // retainAll drops the row's other texts but keeps order and duplicates, so the
            // repeated title must appear twice in place.
            shown.retainAll(titles);
            assertEquals(titles, shown);
        } finally {
            seven.stop();
        }
    }

    @Test
    public void aTitleAddedOnTheServerShowsAfterAPull() throws Exception {
        waitFor(() -> texts(root).contains("Evening Star"));
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data/catalog.json"))).getAsJsonObject();
        // The added title copies the second newspaper and changes only its cid and title.
        JsonObject added = data.getAsJsonArray("newspapers").get(1).getAsJsonObject().deepCopy();
        added.addProperty("cid", "cp03");
        added.addProperty("title", "Daily Courier");
        data.getAsJsonArray("newspapers").add(added);
        server.stop();
        // The new server reuses the stopped one's port, so the base URLs set in start still reach
        // it; the field is replaced so stop stops the new one.
        server = new server.Server(server.port(), dataDir(data));
        pull(root);
        waitFor(() -> texts(root).contains("Daily Courier"));
        assertTrue(texts(root).toString(), texts(root).containsAll(List.of("Morning Post", "Evening Star", "Daily Courier")));
    }

    @Test
    public void anIssueAddedOnTheServerToATitleShownShowsAfterAPull() throws Exception {
        waitFor(() -> texts(root).contains("Evening Star"));
        // The row's titles with the date of the issue each stands for (a tap opens that issue's title).
        app.hub.events.HubViewModel hub = ((HomeFragment) main.getMainRouter().getTopFragment()).getHubViewModel();
        // Builds one line of title@date pairs by applying NewspaperItemsMapper to the hub's
        // current value, in row order; %tF prints the date as year-month-day.
        Supplier<String> row = () -> {
            String shown = "";
            for (com.evsanor.pressreader.android.publications.model.HubItem.Newspaper item : new app.home.viewmodel.NewspaperItemsMapper(hub).apply(hub.hubLiveData.getValue())) shown += String.format("%s@%tF ", item.newspaper.title, item.newspaper.issueDate);
            return shown;
        };
        waitFor(() -> row.get().contains("Evening Star@2024-04-30"));
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data/catalog.json"))).getAsJsonObject();
        JsonArray issues = data.getAsJsonArray("newspapers").get(1).getAsJsonObject().getAsJsonArray("issues");
        JsonObject added = issues.get(0).getAsJsonObject().deepCopy();
        // The copy of the first issue differs only in its date, which is later than any shown.
        added.addProperty("date", "2024-05-05");
        issues.add(added);
        server.stop();
        server = new server.Server(server.port(), dataDir(data));
        pull(root);
        waitFor(() -> row.get().startsWith("Evening Star@2024-05-05"));
        // The title with the new issue moves to the front of the row, ahead of Morning Post with
        // its latest issue.
        assertTrue(row.get(), row.get().startsWith("Evening Star@2024-05-05 Morning Post@2024-05-02"));
    }

    /** The home's swipe refresh, as a pull gives it. */
    static void pull(View root) throws Exception {
        // The listener is read by reflection from SwipeRefreshLayout's private mListener field and
        // called directly, with no touch gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(root.findViewById(R.id.swipe_refresh_layout))).onRefresh();
    }

    /** Main on the paged server: the home's feed list once it shows the first page of 20. */
    private static RecyclerView feedListOn(server.Server paged) throws Exception {
        ApiRequest.baseUrl = "http://127.0.0.1:" + paged.port() + "/api/";
        RecyclerView list = Robolectric.buildActivity(Main.class).setup().get().getWindow().getDecorView().findViewById(R.id.recycler_view);
        // Waits until the adapter holds the first page's 20 items; the list is returned even if
        // that never happens.
        waitFor(() -> ((HomeFeedAdapter) list.getAdapter()).feedItems.size() == 20);
        return list;
    }

    private static Path feedOf25Entries() throws Exception {
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data/catalog.json"))).getAsJsonObject();
        // Appends 20 entries of the single article a6, so the feed grows by 20 one-story groups.
        for (int i = 0; i < 20; i++) data.getAsJsonArray("homefeed").add(JsonParser.parseString("{\"articles\": [\"a6\"]}"));
        return dataDir(data);
    }

    private static Path dataDir(JsonObject data) throws Exception {
        // Each call makes a new temp directory and writes into it only catalog.json, the file the
        // server reads.
        Path dir = Files.createTempDirectory("feed");
        Files.writeString(dir.resolve("catalog.json"), data.toString());
        return dir;
    }

    static void waitFor(Supplier<Boolean> done) throws InterruptedException {
        // Up to 100 rounds of running 100 ms of main-looper work and sleeping 50 ms; it returns
        // when done is true or the rounds run out, without failing.
        for (int i = 0; i < 100 && !done.get(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Screens.collect adds the texts found under view to the list, which is returned new on
        // each call.
        support.Screens.collect(view, texts);
        return texts;
    }
}
