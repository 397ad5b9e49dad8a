package app.home;

import static support.Screens.find;
import static app.home.HomeFeedTest.texts;
import static app.home.HomeFeedTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.catalog.CatalogCache;
import app.collection.CollectionFragment;
import app.account.Resource;
import app.di4.AppContainer;
import app.hub.events.HubViewModel;
import app.feed.IssueInfoRequest;
import collections.CollectionsFragment;
import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.evsanor.pressreader.android.oem.Main;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import publications.CatalogFragment;

/** The home's empty state (no newspapers, all titles chosen in the newspaper menu), its connection error, the menu's sort choices, its no-feed mode (shown over the home, it hides the home beneath) and edit button, its collections (the picker, then a collection's articles), with the shipped configuration. */
@RunWith(RobolectricTestRunner.class)
public class HomeStatesTest {
    /**
     * Read when the test instance is built, before any test changes the statics, so stop() can
     * restore the original endpoints.
     */
    private final String base = ApiRequest.baseUrl, path = IssueInfoRequest.serverPaths.get("Productive");
    private server.Server server;
    private Main main;
    private ActivityController<Main> controller;

    /**
     * The endpoints are set before the activity is built so that the home's first loads already go
     * to this server.
     */
    private View start(Path dataDir) throws Exception {
        // Port 0 lets the server take a free port, which is then read back through port().
        server = new server.Server(0, dataDir);
        String url = "http://127.0.0.1:" + server.port();
        IssueInfoRequest.serverPaths.put("Productive", url + "/services/");
        ApiRequest.baseUrl = url + "/api/";
        // setup() takes the activity through create, start and resume. The controller is kept so
        // that a test can pause, stop and restart Main later.
        controller = Robolectric.buildActivity(Main.class).setup();
        main = controller.get();
        return main.getWindow().getDecorView();
    }

    /**
     * Runs after each test, failed or not. Every test sets server through start() or
     * startStopped(), so it is never null here.
     */
    @After
    public void stop() {
        server.stop();
        // Puts back the paths captured in the fields, so the next test does not reach this test's
        // stopped port.
        IssueInfoRequest.serverPaths.put("Productive", path);
        ApiRequest.baseUrl = base;
        // The catalog (titles, favourites) stays cached in the process between tests.
        CatalogCache.catalogs.clear();
        // So do My Library's issues and an order's sign-in.
        for (app.library.Issue issue : AppContainer.getInstance().getDeviceInfo().getIssues()) AppContainer.getInstance().getDeviceInfo().removeIssue(issue);
        // A token null and anonymous true undo the sign-in that ordering an issue performs.
        AppContainer.getInstance().getServiceHolder().getCurrentService().token = null;
        AppContainer.getInstance().getServiceHolder().getCurrentService().anonymous = true;
    }

    /**
     * Serves a copy of the shipped catalog whose newspapers list is empty. Only catalog.json is
     * written to the temporary directory that the server serves.
     */
    @Test
    public void emptyCatalogShowsTheChoosePrompt() throws Exception {
        Path dir = Files.createTempDirectory("catalog");
        // The path is relative to the working directory, so the test must run from the project
        // root.
        JsonObject catalog = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data/catalog.json"))).getAsJsonObject();
        catalog.add("newspapers", new JsonArray());
        Files.writeString(dir.resolve("catalog.json"), catalog.toString());
        View root = start(dir);
        waitFor(() -> texts(root).contains("More"));
        find(root, "More").performClick();
        // The menu opens in a popup window, outside the activity's decor view, so its content is
        // taken from Robolectric's latest popup.
        View menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        find(menu, "All publications").performClick();
        waitFor(() -> texts(root).contains("Choose the publications you want to read"));
        // The assertion message lists every text on screen, so a failure shows what appeared in
        // place of the prompt.
        assertTrue(texts(root).toString(), texts(root).contains("Choose the publications you want to read"));
    }

    @Test
    public void newspaperMenuSortsTheTitlesByTitleThenByDate() throws Exception {
        View root = start(Paths.get("stubs/server/data"));
        waitFor(() -> texts(root).contains("Morning Post"));
        // Title puts Evening Star first (alphabetical), and Date puts Morning Post first with the
        // stub data. The menu is reopened on each pass because a pick closes it.
        for (String sort : List.of("Title", "Date")) {
            find(root, "More").performClick();
            find(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), sort).performClick();
            String first = sort.equals("Title") ? "Evening Star" : "Morning Post";
            // The newspapers row begins right after the "More" text in on-screen order, so the
            // expected first title sits at the index of "More" plus 1.
            waitFor(() -> texts(root).indexOf(first) == texts(root).indexOf("More") + 1);
            assertEquals(sort, first, texts(root).get(texts(root).indexOf("More") + 1));
        }
    }

    @Test
    public void aPullInTheFavouritesModeKeepsTheFavouritesNewestFirst() throws Exception {
        View root = start(Paths.get("stubs/server/data"));
        // The home's first load done (its titles shown), as a reader sees it before the menu.
        waitFor(() -> texts(root).contains("Morning Post"));
        // If a WidgetFragment is on top of the dialog router, back removes it so the home's menu
        // can be reached.
        if (main.getDialogRouter().getTopFragment() instanceof ui.widget.WidgetFragment) main.onBackPressed();
        find(root, "More").performClick();
        find(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "All publications").performClick();
        waitFor(() -> find(root, "Choose") != null);
        find(root, "Choose").performClick();
        // Waits both for the CatalogFragment to be on top and for its view to list the titles,
        // since a pick before the list loads would find nothing.
        waitFor(() -> main.getDialogRouter().getTopFragment() instanceof CatalogFragment && find(main.getDialogRouter().getTopFragment().getView(), "Morning Post") != null);
        CatalogFragment catalog = (CatalogFragment) main.getDialogRouter().getTopFragment();
        find(catalog.getView(), "Evening Star").performClick();
        // Evening Star is picked before Morning Post, yet the row below expects Morning Post
        // first, so the row follows the issue date and not the pick order.
        find(catalog.getView(), "Morning Post").performClick();
        // The server keeps both favourites.
        ApiRequest favourites = new ApiRequest(AppContainer.getInstance().getServiceHolder().getCurrentService(), "favorites/");
        // Queries the server's favourites directly, blocking on each poll, so the edit bar is only
        // closed once both titles are stored there.
        waitFor(() -> favourites.get().blockingGet().toString().contains("cp01") && favourites.get().blockingGet().toString().contains("cp02"));
        catalog.editBar.performClick();
        waitFor(() -> row(root).equals(List.of("Morning Post", "Evening Star")));
        HubViewModel hub = fragment(main, HomeFragment.class).getHubViewModel();
        // Keeps the current value so that the wait below can tell a new emission (a different
        // object) from the one already shown.
        Object shown = hub.hubLiveData.getValue();
        HomeFeedTest.pull(root);
        // Waits for the refreshed value to be a Success and not just any emission, so the order is
        // checked on the pulled data.
        waitFor(() -> hub.hubLiveData.getValue() != shown && hub.hubLiveData.getValue() instanceof Resource.Success);
        assertEquals(List.of("Morning Post", "Evening Star"), row(root));
    }

    /** The newspapers row's titles. */
    private static List<String> row(View root) {
        // The titles between "More" and "News feed". If "News feed" is missing, indexOf gives -1
        // and subList throws.
        List<String> texts = texts(root);
        return texts.subList(texts.indexOf("More") + 1, texts.indexOf("News feed"));
    }

    @Test
    public void stoppedServerShowsTheConnectionMessageAndRetryLoadsOnceItIsBack() throws Exception {
        // The app starts with nothing listening on its endpoints, so every first load fails.
        View root = startStopped();
        // The message is read from the app's resources, so the test follows the app's own wording.
        String message = RuntimeEnvironment.getApplication().getString(R.string.error_connection);
        waitFor(() -> texts(root).contains(message));
        assertTrue(texts(root).toString(), texts(root).contains(message));
        // The server is back: Retry loads the newspapers and the feed, and the message goes.
        server = new server.Server(server.port(), Paths.get("stubs/server/data"));
        View status = root.findViewById(R.id.home_loading_status_view);
        find(status, "Retry").performClick();
        // Waits for a title, a feed article and the hidden status view together, so a partly
        // reloaded home does not pass.
        waitFor(() -> texts(root).containsAll(List.of("Morning Post", "Markets rise on trade news")) && status.getVisibility() == View.GONE);
        assertTrue(texts(root).toString(), texts(root).containsAll(List.of("Morning Post", "Markets rise on trade news")));
        assertEquals(View.GONE, status.getVisibility());
        // The collections, which failed too, load again: the feed header becomes the collections picker.
        waitFor(() -> { find(root, "News feed").performClick(); return fragment(main, CollectionsFragment.class) != null; });
        assertTrue(fragment(main, CollectionsFragment.class) != null);
    }

    @Test
    public void serverStoppedMidSessionShowsTheConnectionMessageAndRetryLoadsOnceItIsBack() throws Exception {
        View root = start(Paths.get("stubs/server/data"));
        waitFor(() -> texts(root).contains("Markets rise on trade news"));
        // Stopped only after the first feed is shown, so the failure comes from the refresh and
        // not from the launch.
        server.stop();
        // Pulled down to refresh while the server is stopped: the feed fails, and the connection message with Retry shows.
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe = root.findViewById(R.id.swipe_refresh_layout);
        // The private listener is read by reflection and called directly, as a real pull would
        // call it, without simulating the gesture. This depends on the library's field name.
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        View status = root.findViewById(R.id.home_loading_status_view);
        String message = RuntimeEnvironment.getApplication().getString(R.string.error_connection);
        // A request on a connection kept alive fails only at its read timeout (10 s), so this waits twice as long.
        for (int i = 0; i < 2; i++) waitFor(() -> status.isShown() && texts(status).contains(message));
        assertTrue(texts(status).toString(), status.isShown() && texts(status).containsAll(List.of(message, "Retry")));
        // Restarted on the port that the app's endpoints still hold.
        server = new server.Server(server.port(), Paths.get("stubs/server/data"));
        find(status, "Retry").performClick();
        waitFor(() -> status.getVisibility() == View.GONE && texts(root).contains("Markets rise on trade news"));
        assertEquals(View.GONE, status.getVisibility());
    }

    /**
     * The server is created only to reserve a port and is stopped at once, so requests to that
     * port fail. controller is not set here.
     */
    private View startStopped() throws Exception {
        server = new server.Server(0, Paths.get("stubs/server/data"));
        server.stop();
        IssueInfoRequest.serverPaths.put("Productive", "http://127.0.0.1:" + server.port() + "/services/");
        ApiRequest.baseUrl = "http://127.0.0.1:" + server.port() + "/api/";
        // The endpoints are set before the activity is built, as in start().
        main = Robolectric.buildActivity(Main.class).setup().get();
        return main.getWindow().getDecorView();
    }

    @Test
    public void pickedCollectionShowsItsArticlesAfterARetry() throws Exception {
        View root = start(Paths.get("stubs/server/data"));
        FragmentActivity activity = main;
        waitFor(() -> texts(root).contains("News feed"));
        // The home's two collections make its feed header the collections picker.
        waitFor(() -> { find(root, "News feed").performClick(); return fragment(activity, CollectionsFragment.class) != null; });
        waitFor(() -> find(fragment(activity, CollectionsFragment.class).getView(), "Campus") != null);
        // Picked while the server is stopped, the collection shows the connection message; Retry loads it once the server is back.
        server.stop();
        find(fragment(activity, CollectionsFragment.class).getView(), "Campus").performClick();
        String message = RuntimeEnvironment.getApplication().getString(R.string.error_connection);
        // CollectionFragment is the chosen collection's article screen, while CollectionsFragment
        // is the picker.
        waitFor(() -> fragment(activity, CollectionFragment.class) != null && texts(fragment(activity, CollectionFragment.class).getView()).contains(message));
        assertTrue(texts(fragment(activity, CollectionFragment.class).getView()).contains(message));
        server = new server.Server(server.port(), Paths.get("stubs/server/data"));
        find(fragment(activity, CollectionFragment.class).getView(), "Retry").performClick();
        waitFor(() -> texts(fragment(activity, CollectionFragment.class).getView()).contains("Exams start Monday"));
        List<String> shown = texts(fragment(activity, CollectionFragment.class).getView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Campus", "Exams start Monday", "Local team wins final")));
        // Its list sits below its toolbar.
        View collection = fragment(activity, CollectionFragment.class).getView(), toolbar = collection.findViewById(R.id.collection_toolbar);
        // getLocationInWindow fills [x, y], so index 1 of each array holds the top edge in window
        // coordinates.
        int[] row = new int[2], bar = new int[2];
        find(collection, "Exams start Monday").getLocationInWindow(row);
        toolbar.getLocationInWindow(bar);
        // The row must start at or below the toolbar's bottom. For example, a toolbar at y 80 with
        // height 56 needs the row at y 136 or more.
        assertTrue(row[1] + " " + bar[1], row[1] >= bar[1] + toolbar.getHeight());
    }

    @Test
    public void emptyLibraryHeaderOpensTheNoFeedHomeAndALibraryIssueShowsEdit() throws Exception {
        View root = start(Paths.get("stubs/server/data"));
        waitFor(() -> texts(root).contains("Morning Post"));
        View edit = root.findViewById(R.id.edit_button);
        // With My Library empty, the edit button starts hidden.
        assertEquals(View.GONE, edit.getVisibility());
        // Two newspapers and nothing in My Library: the header opens the home without its feed.
        find(root, "Newspapers").performClick();
        // Morning Post counted twice among the texts is taken as the no-feed home showing its
        // titles over the home.
        waitFor(() -> Collections.frequency(texts(root), "Morning Post") == 2);
        HomeFragment noFeed = (HomeFragment) main.getDialogRouter().getTopFragment();
        assertTrue(noFeed.isNoFeed() && texts(noFeed.getView()).containsAll(List.of("Other issues", "Evening Star")));
        assertFalse(texts(noFeed.getView()).contains("News feed"));
        // A background on the no-feed home's view is what lets it cover the home beneath.
        assertTrue(noFeed.getView().getBackground() != null);
        // An issue ordered into My Library: back from the reader, the home shows Edit.
        Intent reader = support.Screens.orderIssue(main, "Morning Post", "May 1, 2024");
        // Main is paused and stopped as when the reader covers it. The reader runs through its
        // whole life cycle, then Main restarts and resumes so the home sees the ordered issue.
        controller.pause().stop();
        Robolectric.buildActivity(com.evsanor.pressreader.android.NewspaperView.class, reader).setup().pause().stop().destroy();
        controller.restart().resume();
        assertEquals(View.VISIBLE, edit.getVisibility());
        // Delivers a deep link with no_feed=true to the running Main, as a tap on a link would.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("com.evsanor.chinapress.android://home?no_feed=true")));
        // Waits until the router's top fragment differs from the first HomeFragment found in the
        // tree, meaning a new home has been pushed.
        waitFor(() -> main.getRouter().getTopFragment() != fragment(main, HomeFragment.class));
        assertTrue(((HomeFragment) main.getRouter().getTopFragment()).isNoFeed());
    }

    /**
     * Searches the fragment tree breadth first: the list grows with each added fragment's children
     * while the index loop walks it, so a for-each loop would throw instead. Children are read
     * only from added fragments. The first match in that order is returned, or null if no fragment
     * is of the type.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (type.isInstance(all.get(i))) return type.cast(all.get(i));
            if (all.get(i).isAdded()) all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        return null;
    }
}
