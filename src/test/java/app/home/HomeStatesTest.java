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
import androidx.viewpager.widget.ViewPager;
import app.catalog.CatalogCache;
import app.collection.CollectionFragment;
import app.config.AppConfiguration;
import app.di4.AppContainer;
import app.feed.IssueInfoRequest;
import app.state.ApplicationState;
import app.util.AppUtils;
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
import sources.SourcesFragment;

/** The home's empty state (no newspapers, all titles chosen in the newspaper menu), its connection error, the menu's sort choices, its no-feed mode and edit button, its collections (the picker, then a collection's articles) and the multiple-RSS home's pages and sources. */
@RunWith(RobolectricTestRunner.class)
public class HomeStatesTest {
    private final String base = ApiRequest.baseUrl, path = IssueInfoRequest.serverPaths.get("Productive");
    private server.Server server;
    private Main main;
    private ActivityController<Main> controller;

    private View start(Path dataDir) throws Exception {
        server = new server.Server(0, dataDir);
        String url = "http://127.0.0.1:" + server.port();
        IssueInfoRequest.serverPaths.put("Productive", url + "/services/");
        ApiRequest.baseUrl = url + "/api/";
        controller = Robolectric.buildActivity(Main.class).setup();
        main = controller.get();
        return main.getWindow().getDecorView();
    }

    @After
    public void stop() {
        server.stop();
        IssueInfoRequest.serverPaths.put("Productive", path);
        ApiRequest.baseUrl = base;
        // The catalog (titles, favourites) stays cached in the process between tests.
        CatalogCache.catalogs.clear();
        AppContainer.getInstance().getAppConfiguration().publicationsSettings.hubType = AppConfiguration.HubType.None;
    }

    /** The configuration's hub type that makes the home the multiple-RSS one (put back after each test). */
    private static void rssHome() {
        AppContainer.getInstance().getAppConfiguration().publicationsSettings.hubType = AppConfiguration.HubType.PublicationsRSSFeed;
    }

    @Test
    public void emptyCatalogShowsTheChoosePrompt() throws Exception {
        Path dir = Files.createTempDirectory("catalog");
        JsonObject catalog = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data/catalog.json"))).getAsJsonObject();
        catalog.add("newspapers", new JsonArray());
        Files.writeString(dir.resolve("catalog.json"), catalog.toString());
        View root = start(dir);
        waitFor(() -> texts(root).contains("More"));
        find(root, "More").performClick();
        View menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        find(menu, "All publications").performClick();
        waitFor(() -> texts(root).contains("Choose the publications you want to read"));
        assertTrue(texts(root).toString(), texts(root).contains("Choose the publications you want to read"));
    }

    @Test
    public void newspaperMenuSortsTheTitlesByTitleThenByDate() throws Exception {
        View root = start(Paths.get("stubs/server/data"));
        waitFor(() -> texts(root).contains("Morning Post"));
        for (String sort : List.of("Title", "Date")) {
            find(root, "More").performClick();
            find(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), sort).performClick();
            String first = sort.equals("Title") ? "Evening Star" : "Morning Post";
            waitFor(() -> texts(root).indexOf(first) == texts(root).indexOf("More") + 1);
            assertEquals(sort, first, texts(root).get(texts(root).indexOf("More") + 1));
        }
    }

    @Test
    public void stoppedServerShowsTheConnectionMessageAndRetryLoadsOnceItIsBack() throws Exception {
        View root = startStopped();
        String message = RuntimeEnvironment.getApplication().getString(R.string.error_connection);
        waitFor(() -> texts(root).contains(message));
        assertTrue(texts(root).toString(), texts(root).contains(message));
        // The server is back: Retry loads the newspapers and the feed, and the message goes.
        server = new server.Server(server.port(), Paths.get("stubs/server/data"));
        View status = root.findViewById(R.id.home_loading_status_view);
        find(status, "Retry").performClick();
        waitFor(() -> texts(root).containsAll(List.of("Morning Post", "Markets rise on trade news")) && status.getVisibility() == View.GONE);
        assertTrue(texts(root).toString(), texts(root).containsAll(List.of("Morning Post", "Markets rise on trade news")));
        assertEquals(View.GONE, status.getVisibility());
    }

    @Test
    public void rssHomeRetryReloadsTheHubOnceTheServerIsBack() throws Exception {
        rssHome();
        View status = startStopped().findViewById(R.id.home_loading_status_view);
        waitFor(() -> find(status, "Retry").isShown());
        server = new server.Server(server.port(), Paths.get("stubs/server/data"));
        find(status, "Retry").performClick();
        waitFor(() -> status.getVisibility() == View.GONE);
        assertEquals(View.GONE, status.getVisibility());
    }

    private View startStopped() throws Exception {
        server = new server.Server(0, Paths.get("stubs/server/data"));
        server.stop();
        IssueInfoRequest.serverPaths.put("Productive", "http://127.0.0.1:" + server.port() + "/services/");
        ApiRequest.baseUrl = "http://127.0.0.1:" + server.port() + "/api/";
        return Robolectric.buildActivity(Main.class).setup().get().getWindow().getDecorView();
    }

    @Test
    public void pickedCollectionShowsItsArticlesAfterARetry() throws Exception {
        AppConfiguration.PublicationsSettings settings = AppContainer.getInstance().getAppConfiguration().publicationsSettings;
        AppConfiguration.HubType hubType = settings.hubType;
        settings.hubType = AppConfiguration.HubType.Collections;
        try {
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
            waitFor(() -> fragment(activity, CollectionFragment.class) != null && texts(fragment(activity, CollectionFragment.class).getView()).contains(message));
            assertTrue(texts(fragment(activity, CollectionFragment.class).getView()).contains(message));
            server = new server.Server(server.port(), Paths.get("stubs/server/data"));
            find(fragment(activity, CollectionFragment.class).getView(), "Retry").performClick();
            waitFor(() -> texts(fragment(activity, CollectionFragment.class).getView()).contains("Exams start Monday"));
            List<String> shown = texts(fragment(activity, CollectionFragment.class).getView());
            assertTrue(shown.toString(), shown.containsAll(List.of("Campus", "Exams start Monday", "Local team wins final")));
        } finally {
            settings.hubType = hubType;
        }
    }

    @Test
    public void emptyLibraryHeaderOpensTheNoFeedHomeAndALibraryIssueShowsEdit() throws Exception {
        AppConfiguration.Onboarding onboarding = AppContainer.getInstance().getAppConfiguration().onboarding;
        onboarding.enabled = true;
        try {
            View root = start(Paths.get("stubs/server/data"));
            waitFor(() -> texts(root).contains("Morning Post"));
            View edit = root.findViewById(R.id.edit_button);
            assertEquals(View.GONE, edit.getVisibility());
            // Two newspapers and nothing in My Library: the header opens the home without its feed.
            find(root, "Newspapers").performClick();
            waitFor(() -> Collections.frequency(texts(root), "Morning Post") == 2);
            HomeFragment noFeed = (HomeFragment) main.getDialogRouter().getTopFragment();
            assertTrue(noFeed.isNoFeed() && texts(noFeed.getView()).containsAll(List.of("Other issues", "Evening Star")));
            assertFalse(texts(noFeed.getView()).contains("News feed"));
            app.library.Issue issue = new app.library.Issue();
            issue.info = new app.article.Issue("mp-20240501", "Morning Post");
            AppContainer.getInstance().getDeviceInfo().saveIssue(issue);
            fragment(main, HomeFragment.class).getViewModel().update();
            waitFor(() -> edit.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, edit.getVisibility());
            controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("com.evsanor.chinapress.android://home?no_feed=true")));
            waitFor(() -> main.getRouter().getTopFragment() != fragment(main, HomeFragment.class));
            assertTrue(((HomeFragment) main.getRouter().getTopFragment()).isNoFeed());
        } finally {
            onboarding.enabled = false;
        }
    }

    @Test
    public void rssHubTypeMakesTheHomeACollectionPerPage() throws Exception {
        rssHome();
        View root = start(Paths.get("stubs/server/data"));
        waitFor(() -> texts(root).containsAll(List.of("Exams start Monday", "Night market returns")));
        MultipleRssHomeFragment home = (MultipleRssHomeFragment) main.getRouter().getTopFragment();
        ViewPager pager = root.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        waitFor(() -> home.getHomeViewModel().collection != null);
        assertEquals("Latest news", home.getHomeViewModel().collection.name);
    }

    @Test
    public void rssCollectionMenuOpensTheSourcesFollowedFirst() throws Exception {
        rssHome();
        View root = start(Paths.get("stubs/server/data"));
        waitFor(() -> texts(root).contains("Exams start Monday"));
        ApplicationState.add("cp02", false, false, false, AppUtils.currentService(), null);
        root.findViewById(R.id.collection_menu).performClick();
        waitFor(() -> fragment(main, SourcesFragment.class) != null && texts(fragment(main, SourcesFragment.class).getView()).contains("Morning Post"));
        List<String> shown = texts(fragment(main, SourcesFragment.class).getView());
        assertEquals(List.of("Following", "Evening Star", "Other sources", "Morning Post", "Post Sabah", "Weekend Extra"), shown.subList(shown.indexOf("Following"), shown.size()));
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (type.isInstance(all.get(i))) return type.cast(all.get(i));
            if (all.get(i).isAdded()) all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        return null;
    }
}
