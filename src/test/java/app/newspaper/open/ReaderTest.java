package app.newspaper.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import app.di4.AppContainer;
import app.feed.IssueInfoRequest;
import app.library.Issue;
import app.navigation.ActivityFinder;
import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.evsanor.pressreader.android.newspaperview.BaseRenderView;
import com.evsanor.pressreader.android.newspaperview.DisplaySlot;
import com.evsanor.pressreader.android.oem.Main;
import java.io.File;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import library.Library;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Opening issues of the stand-in catalog from Main: order, download, the reader's pages, and the library after a restart. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderTest {
    static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            if (done.getAsBoolean()) return true;
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return false;
    }

    /** Dark pixels on the slot's page image: the page's printed text. */
    static int inkOf(DisplaySlot slot) {
        Drawable d = slot.image.getDrawable();
        if (!(d instanceof BitmapDrawable)) return 0;
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        int ink = 0;
        for (int y = 0; y < b.getHeight(); y += 2) for (int x = 0; x < b.getWidth(); x += 2) if ((b.getPixel(x, y) & 0xFF) < 100) ink++;
        return ink;
    }

    private server.Server server;
    private String path, base;
    private Service service;

    /** Starts the stand-in server, points the app at it and launches Main (the first order signs in as the reader). */
    private Main start() throws Exception {
        server = new server.Server(0, Paths.get("stubs/server/data"));
        path = IssueInfoRequest.serverPaths.put("Productive", "http://127.0.0.1:" + server.port() + "/services/");
        base = ApiRequest.baseUrl;
        ApiRequest.baseUrl = "http://127.0.0.1:" + server.port() + "/api/";
        // As on a fresh start: no tracking config kept from an earlier test's server.
        for (app.analytics.AnalyticsTracker t : AppContainer.getInstance().analyticsTracker.trackers) {
            if (t instanceof app.analytics2.FirebaseTracker && ((app.analytics2.FirebaseTracker) t).mode == 1) ((app.welrizo.WelriZoConfigRepository) ((app.analytics2.FirebaseTracker) t).backend).config = null;
        }
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        assertTrue(waitFor(() -> AppContainer.getInstance().getCatalog().findNewspaper(null, "cp02") != null));
        service = AppContainer.getInstance().getServiceHolder().getCurrentService();
        return main;
    }

    @After
    public void stop() {
        if (server == null) return;
        server.stop();
        Library library = AppContainer.getInstance().getDeviceInfo();
        for (Issue issue : library.getIssues()) library.removeIssue(issue);
        service.token = null;
        service.anonymous = true;
        IssueInfoRequest.serverPaths.put("Productive", path);
        ApiRequest.baseUrl = base;
    }

    @Test
    public void opensTwoIssuesShowsTheirPagesFollowsALinkOpensTheSettingsAndKeepsThemAfterARestart() throws Exception {
        Library library = AppContainer.getInstance().getDeviceInfo();
        Main main = start();
        String[][] issues = {{"cp01", "20240501", "2", "May 2024", "1 2", "Morning Post", "May 1, 2024"}, {"cp02", "20240430", "1", "April 2024", "30", "Evening Star", "April 30, 2024"}};
        for (String[] wanted : issues) {
            Intent intent = support.Screens.orderIssue(main, wanted[5], wanted[6]);
            assertNotNull(wanted[0], intent);
            Issue issue = library.findIssueById(intent.getStringExtra("issue_id"));
            assertEquals(wanted[0] + wanted[1] + "00000000001001", issue.getIssueId());
            assertEquals(Integer.parseInt(wanted[2]), issue.getPageCount());
            assertTrue(issue.isAvailable() && new File(issue.getDir(false), "issue.pdf").isFile());

            NewspaperView reader = Robolectric.buildActivity(NewspaperView.class, intent).setup().get();
            DisplaySlot[] slots = reader.renderView.getDisplayBox().getSlots();
            assertTrue(waitFor(() -> inkOf(slots[0]) + inkOf(slots[slots.length - 1]) > 0));
            assertEquals(1, reader.renderView.getCurrentPage().number);
            // The phone's drawer, swiped open from the edge, holds the calendar: the issue's month, and once the title's issues come, their days to pick.
            View calendar = reader.navigationInDrawerPanel.getCalendarView();
            openDrawer(reader);
            assertTrue(calendar.isShown());
            assertNotNull(support.Screens.find(calendar, wanted[3]));
            assertTrue(waitFor(() -> pickable(calendar).trim().equals(wanted[4])));
            // The whole calendar, its ">" and its days' last column, lies in the drawer; a finger's tap on "<", then on ">", shows the issue's month again.
            android.graphics.Rect seen = new android.graphics.Rect();
            assertTrue(calendar.getGlobalVisibleRect(seen) && seen.width() == calendar.getWidth());
            tap(support.Screens.find(calendar, "<"));
            assertNull(support.Screens.find(calendar, wanted[3]));
            tap(support.Screens.find(calendar, ">"));
            assertTrue(waitFor(() -> support.Screens.find(calendar, wanted[3]) != null) && reader.drawerLayout.isDrawerOpen(android.view.Gravity.LEFT));
            if (wanted[0].equals("cp01")) {
                // The panel's favourite makes the title a favourite of the catalog the home lists.
                assertTrue(waitFor(() -> reader.newspaper != null));
                View favourite = reader.navigationInDrawerPanel.findViewById(R.id.tools_favorite);
                assertTrue(favourite.getVisibility() == View.VISIBLE && favourite.performClick());
                assertTrue(waitFor(() -> app.state.ApplicationState.find("cp01", service) != null));
                // Back closes the drawer.
                reader.onBackPressed();
                assertTrue(waitFor(() -> !drawerShown(reader)) && !reader.isFinishing());
                // Page 1's contact links dial, write and browse; its photos line opens the article's images.
                java.util.List<String> started = new java.util.ArrayList<>();
                for (Object item : slots[0].page.items) {
                    app.article.PageSize f = item instanceof app.article.LinkAction ? ((app.article.LinkAction) item).frame : ((app.article.ItemBase) item).frame;
                    if (item instanceof app.article.LinkAction && ((app.article.LinkAction) item).type.equals("Page")) continue;
                    tap(reader.renderView, slots[0], f.x + 5, f.y + f.height / 2f);
                    Intent[] next = new Intent[1];
                    if (waitFor(() -> (next[0] = shadowOf(reader).getNextStartedActivity()) != null || !reader.routerFragment.getChildFragmentManager().getFragments().isEmpty())) {
                        started.add(next[0] != null ? next[0].getAction() + " " + next[0].getData() : reader.routerFragment.getChildFragmentManager().getFragments().get(0).getArguments().getStringArrayList("resource_ids").toString());
                    }
                }
                String img = "http://127.0.0.1:" + server.port() + "/img/";
                assertEquals(java.util.Arrays.asList("android.intent.action.DIAL tel:%2B60%203%201234%205678", "android.intent.action.SENDTO mailto:letters%40morningpost.example",
                        "android.intent.action.VIEW http://morningpost.example/", "[" + img + "i1-800x600.png, " + img + "i2-600x400.png]"), started);
                // Back from the gallery, and from an article's text (a tap on the article, then its popup's text button), returns to the pages.
                backToThePages(reader);
                tap(reader.renderView, slots[0], 100, 100);
                assertTrue(waitFor(() -> textButton() != null));
                textButton().performClick();
                assertTrue(waitFor(() -> reader.routerFragment.getTopFragment() != null && reader.routerFragment.getTopFragment().getView() != null
                        && support.Screens.find(reader.routerFragment.getTopFragment().getView(), "The council opened a new public library on Main Street.") != null));
                backToThePages(reader);
            } else {
                // Its address keeps its "&" through the issue's layout.
                assertEquals("http://eveningstar.example/?city=1&page=2", ((app.article.LinkAction) slots[0].page.items.get(0)).value);
                reader.onBackPressed();
                assertTrue(waitFor(() -> !drawerShown(reader)));
                // The toolbar's text view button opens the issue's article list over the pages, its rows the articles' titles; back returns to the pages.
                reader.pageViewToolbar.textViewButton.performClick();
                assertEquals(java.util.Arrays.asList("1  Night market returns"), articleList(reader));
                backToThePages(reader);
                reader.pageViewToolbar.textViewButton.performClick();
                assertTrue(waitFor(() -> reader.routerFragment.getTopFragment() instanceof app.pages.MyLibraryItemFragment));
                // The panel's page view button, and the toolbar's, show the pages again.
                openDrawer(reader);
                reader.navigationInDrawerPanel.findViewById(R.id.tools_page_view).performClick();
                assertTrue(waitFor(() -> reader.routerFragment.getTopFragment() == null));
                reader.onBackPressed();
                assertTrue(waitFor(() -> !drawerShown(reader)));
                reader.pageViewToolbar.textViewButton.performClick();
                assertTrue(waitFor(() -> reader.routerFragment.getTopFragment() != null));
                reader.pageViewToolbar.pageViewButton.performClick();
                assertTrue(waitFor(() -> reader.routerFragment.getTopFragment() == null));
            }
            if (issue.getPageCount() > 1) {
                // Page 1's link "Next: page 2" turns to page 2, which shows its own text.
                int cover = inkOf(slots[0]);
                tap(reader.renderView, slots[0], 40 + 75, 740 + 10);
                assertTrue(waitFor(() -> reader.renderView.getCurrentPage().number == 2 && inkOf(slots[0]) > 0 && inkOf(slots[0]) != cover));
                // A swipe to the right turns back to page 1, one to the left to page 2 again.
                swipe(reader.renderView, 300);
                assertTrue(waitFor(() -> reader.renderView.getCurrentPage().number == 1 && inkOf(slots[0]) == cover));
                swipe(reader.renderView, -300);
                assertTrue(waitFor(() -> reader.renderView.getCurrentPage().number == 2 && inkOf(slots[0]) > 0 && inkOf(slots[0]) != cover));
                // The turns are reported as reading (the service's config tracks reads), not as shares.
                assertTrue(waitFor(() -> server.tracked().contains(java.util.Map.of("event", "premium", "item", issue.getIssueId()))));
                assertTrue(org.robolectric.shadows.ShadowLog.getLogs().stream().noneMatch(log -> log.msg.startsWith("PR_Shared")));
                // Its video plays in a player over the page.
                app.article.PageSize video = ((app.article.ItemBase) slots[0].page.items.get(0)).frame;
                tap(reader.renderView, slots[0], video.x + 5, video.y + 5);
                assertTrue(waitFor(() -> reader.windowContent.findViewById(R.id.video_view) != null));
                assertEquals("http://media.example/cup-final.mp4", shadowOf((android.widget.VideoView) reader.windowContent.findViewById(R.id.video_view)).getVideoPath());
                // Back closes the player.
                reader.onBackPressed();
                assertTrue(waitFor(() -> reader.windowContent.findViewById(R.id.video_view) == null) && !reader.isFinishing());
                // The toolbar's more: the page menu; its Listen opens the radio on the issue, its settings item the reader's settings.
                reader.findViewById(R.id.tools_more).performClick();
                pickFromPageMenu("Listen");
                assertTrue(waitFor(() -> reader.routerFragment.getTopFragment() instanceof radio.RadioFragment
                        && ((radio.RadioFragment) reader.routerFragment.getTopFragment()).getViewModel().getIssue() != null));
                assertEquals(issue.getIssueId(), ((radio.RadioFragment) reader.routerFragment.getTopFragment()).getViewModel().getIssue().getIssueId());
                backToThePages(reader);
                reader.findViewById(R.id.tools_more).performClick();
                pickFromPageMenu(reader.getString(R.string.main_settings));
                assertTrue(waitFor(() -> reader.popupMenu != null && reader.popupMenu.b()));
                assertEquals(reader.getString(R.string.main_settings), ((menu.MenuItem2) reader.popupMenu.getListView().getAdapter().getItem(0)).title);
                reader.popupMenu.dismiss();
                // The article list's pick shows that article on its page.
                reader.pageViewToolbar.textViewButton.performClick();
                assertEquals(java.util.Arrays.asList("1  City council opens new library", "1  Rain expected all week", "2  Local team wins final"), articleList(reader));
                android.widget.ListView list = (android.widget.ListView) reader.routerFragment.getTopFragment().requireView();
                list.performItemClick(list.getChildAt(0), 0, 0);
                assertTrue(waitFor(() -> reader.routerFragment.getTopFragment() == null && reader.renderView.getCurrentPage().number == 1 && reader.renderView.isZoomed()));
                // The calendar's next issue day orders that issue and opens it in place of this one.
                openDrawer(reader);
                support.Screens.find(calendar, "2").performClick();
                Intent[] next = new Intent[1];
                assertTrue(waitFor(() -> (next[0] = shadowOf(reader).getNextStartedActivity()) != null));
                assertEquals("cp012024050200000000001001", next[0].getStringExtra("issue_id"));
                assertTrue(reader.isFinishing());
            }
            reader.finish();
        }

        // After a restart (a new container over the same storage) the library still holds both issues, and one opens and shows its pages without the server.
        server.stop();
        support.Screens.restart();
        Library restarted = AppContainer.getInstance().getDeviceInfo();
        Issue kept = restarted.findIssue("cp02", new SimpleDateFormat("yyyyMMdd", Locale.US).parse("20240430"));
        assertTrue(kept.isAvailable() && kept.isOwned());
        assertEquals(2, restarted.findIssue("cp01", new SimpleDateFormat("yyyyMMdd", Locale.US).parse("20240501")).getPageCount());
        Intent again = support.Screens.openIssue(Robolectric.buildActivity(Main.class).setup().get(), "cp02", "20240430");
        assertEquals(kept.getIssueId(), again.getStringExtra("issue_id"));
        DisplaySlot[] slots = Robolectric.buildActivity(NewspaperView.class, again).setup().get().renderView.getDisplayBox().getSlots();
        assertTrue(waitFor(() -> inkOf(slots[0]) + inkOf(slots[slots.length - 1]) > 0));
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land")
    public void onAPhoneInLandscapeTheDrawerScrollsToTheCalendarsLastWeekAndItsSettings() throws Exception {
        NewspaperView reader = Robolectric.buildActivity(NewspaperView.class, support.Screens.orderIssue(start(), "Evening Star", "April 30, 2024")).setup().get();
        View calendar = reader.navigationInDrawerPanel.getCalendarView();
        openDrawer(reader);
        assertTrue(waitFor(() -> pickable(calendar).trim().equals("30")));
        // A finger's drag up the drawer brings its bottom in: a tap on April 30, the issue shown, closes the drawer.
        drag(calendar, -reader.drawerLayout.getHeight());
        tap(support.Screens.find(calendar, "30"));
        assertTrue(waitFor(() -> !drawerShown(reader)));
        // Its settings button, under the calendar, opens the page menu with the reader's settings.
        openDrawer(reader);
        drag(calendar, -reader.drawerLayout.getHeight());
        tap(reader.navigationInDrawerPanel.getMoreView());
        pickFromPageMenu(reader.getString(R.string.main_settings));
        assertTrue(waitFor(() -> reader.popupMenu != null && reader.popupMenu.b()));
    }

    /** The reader's slots: each shown page's number once its image is drawn and no panel lies over it, "-" for an empty slot. */
    static String shown(NewspaperView reader) {
        StringBuilder shown = new StringBuilder();
        for (DisplaySlot slot : reader.renderView.getDisplayBox().getSlots()) shown.append(slot.page == null ? " -" : inkOf(slot) > 0 && !underThePanel(reader, slot) ? " " + slot.page.number : " ?");
        return shown.toString().trim();
    }

    static boolean underThePanel(NewspaperView reader, DisplaySlot slot) {
        if (reader.navigationPanel == null) return false;
        RectF page = new RectF(0, 0, slot.image.getDrawable().getIntrinsicWidth(), slot.image.getDrawable().getIntrinsicHeight());
        slot.image.getImageMatrix().mapRect(page);
        int[] image = new int[2], panel = new int[2];
        slot.image.getLocationOnScreen(image);
        reader.navigationPanel.getLocationOnScreen(panel);
        return image[0] + page.left < panel[0] + reader.navigationPanel.getWidth() - 1;
    }

    @Test
    public void pagesCountFromZeroForTheEngineAndADamagedFileIsNotDownloaded() throws Exception {
        Issue issue = new Issue();
        issue.info = new app.article.Issue("cp012024050100000000001001", "Morning Post");
        issue.info.pageCount = 3;
        app.article.PageBuilder document = app.article.PageBuilder.create(issue);
        assertEquals(1, document.getPage(2).index);
        document.getPage(3).navigatePrevious();
        assertEquals(2, issue.currentPage);
        assertNull(document.getPage(99));

        File damaged = File.createTempFile("issue", ".zip");
        java.nio.file.Files.write(damaged.toPath(), new byte[] {1, 2, 3});
        issue.downloadInfo = damaged.toURI().toString();
        issue.onDownloadStarted();
        assertTrue(!issue.isDownloaded() && !issue.isPdfAvailable());
    }

    /** A swipe from the drawer layout's left edge across it: the drawer opens. */
    static void openDrawer(NewspaperView reader) throws InterruptedException {
        View layout = reader.drawerLayout;
        long t = SystemClock.uptimeMillis();
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        for (int i = 1; i <= 12; i++) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 1 + i * layout.getWidth() / 10f, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 1 + layout.getWidth() * 1.2f, y, 0));
        assertTrue(waitFor(() -> reader.drawerLayout.isDrawerOpen(android.view.Gravity.LEFT)));
    }

    /** Whether the drawer shows after the next frame is drawn (its slide moves on as frames are drawn). */
    private static boolean drawerShown(NewspaperView reader) {
        View window = reader.getWindow().getDecorView();
        window.draw(new android.graphics.Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        return reader.drawerLayout.isDrawerVisible(android.view.Gravity.LEFT);
    }

    /** Back from the screen over the pages: the pages again, the reader still open. */
    private static void backToThePages(NewspaperView reader) throws InterruptedException {
        assertNotNull(reader.routerFragment.getTopFragment());
        reader.onBackPressed();
        assertTrue(waitFor(() -> reader.routerFragment.getTopFragment() == null));
        assertTrue(!reader.isFinishing());
    }

    /** The rows of the article list that the reader shows over its pages. */
    private static java.util.List<String> articleList(NewspaperView reader) throws InterruptedException {
        assertTrue(waitFor(() -> reader.routerFragment.getTopFragment() instanceof app.pages.MyLibraryItemFragment && reader.routerFragment.getTopFragment().getView() != null));
        java.util.List<String> rows = new java.util.ArrayList<>();
        support.Screens.collect(reader.routerFragment.getTopFragment().getView(), rows);
        // Readable: dark text on the list's white.
        assertEquals(0, ((android.widget.TextView) ((android.view.ViewGroup) reader.routerFragment.getTopFragment().getView()).getChildAt(0)).getCurrentTextColor() & 0xFFFFFF);
        return rows;
    }

    /** The text button of the popup shown over an article: the first of its row of buttons, in a window over the reader's. */
    private static View textButton() {
        try {
            java.lang.reflect.Field views = Class.forName("android.view.WindowManagerGlobal").getDeclaredField("mViews");
            views.setAccessible(true);
            for (Object window : (java.util.List<?>) views.get(android.view.WindowManagerGlobal.getInstance())) {
                View content = window instanceof android.view.ViewGroup && ((android.view.ViewGroup) window).getChildCount() > 0 ? ((android.view.ViewGroup) window).getChildAt(0) : null;
                if (content instanceof android.widget.LinearLayout && ((android.widget.LinearLayout) content).getChildAt(0) instanceof android.widget.ImageView && content.isShown()) {
                    return ((android.widget.LinearLayout) content).getChildAt(0);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return null;
    }

    /** Picks the row of this title in the page menu (a list in a window over the reader's). */
    private static void pickFromPageMenu(String title) throws Exception {
        support.Screens.idle();
        java.lang.reflect.Field views = Class.forName("android.view.WindowManagerGlobal").getDeclaredField("mViews");
        views.setAccessible(true);
        View row = null;
        for (Object window : (java.util.List<?>) views.get(android.view.WindowManagerGlobal.getInstance())) if (support.Screens.find((View) window, title) != null) row = support.Screens.find((View) window, title);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
    }

    /** The calendar's days that can be picked. */
    static String pickable(View view) {
        StringBuilder days = new StringBuilder(view.getTag() instanceof java.util.Date && view.isEnabled() ? " " + ((android.widget.TextView) view).getText() : "");
        if (view instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) days.append(pickable(((android.view.ViewGroup) view).getChildAt(i)));
        return days.toString();
    }

    /** A quick swipe across the middle of the view by dx pixels. */
    static void swipe(View view, float dx) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
                    (view.getWidth() - dx) / 2 + dx * i / 4, view.getHeight() / 2f, 0));
        }
    }

    /** A finger's slow drag from the middle of the view, where it shows in its window, by dy pixels. */
    static void drag(View view, float dy) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, x, y + dy * Math.min(i, 9) / 9, 0));
        support.Screens.idle();
    }

    /** A finger's tap on the view where it shows in its window. */
    static void tap(View view) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + action * 50, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        support.Screens.idle();
    }

    /** A tap on the slot's page at (x, y) in page units (the page is 600 x 800). */
    static void tap(BaseRenderView view, DisplaySlot slot, float x, float y) {
        Drawable d = slot.image.getDrawable();
        RectF page = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        slot.image.getImageMatrix().mapRect(page);
        View content = view.getChildAt(0);
        float vx = content.getLeft() + slot.image.getLeft() + page.left + x * page.width() / 600, vy = content.getTop() + slot.image.getTop() + page.top + y * page.height() / 800;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, vx, vy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, vx, vy, 0));
    }
}
