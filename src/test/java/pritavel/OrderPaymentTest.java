/*
 * Drives Main under Robolectric against a local HTTP server fed from stubs/server/data. Each test
 * opens the order screen through the download manager's openNewspaper, or through the home's
 * tiles, and checks what follows: the payment options after OK, a signed-in reader's download and
 * its later offline open, an article paywall's bundle hub, messages for bad input, and the reload
 * on a payment result. start() gives each test a fresh server and activity, pointing the static
 * server paths at that server, and stop() puts them back. Every wait goes through waitFor, which
 * runs the main looper while giving background threads real time.
 */
package pritavel;

import static support.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import app.di4.AppContainer;
import app.feed.IssueInfoRequest;
import app.navigation.ActivityFinder;
import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.evsanor.pressreader.android.oem.Main;
import gh.PaymentViewModel;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import payment.ui.PaymentOptionsFragment;

/** The order screen from Main (ActivityFinder.openNewspaper), its OK ordering the issue, and the payment options the unpaid store leaves. */
@RunWith(RobolectricTestRunner.class)
public class OrderPaymentTest {
    private server.Server server;
    private String path, base;
    private Main main;
    private RouterFragment router, dialogs;

    @Before
    public void start() throws Exception {
        // The URLs below are built from server.port(), the port this server reports, so no test
        // depends on a fixed port.
        server = new server.Server(0, Paths.get("stubs/server/data"));
        String url = "http://127.0.0.1:" + server.port();
        // Map.put hands back the previous "Productive" entry, which is kept in path so stop() can
        // put it back. These maps and fields are static, so leaving them changed would point later
        // tests at a stopped server.
        path = IssueInfoRequest.serverPaths.put("Productive", url + "/services/");
        base = ApiRequest.baseUrl;
        ApiRequest.baseUrl = url + "/api/";
        // Main is set up only after both URLs point at this server, so requests made during setup
        // reach it.
        main = Robolectric.buildActivity(Main.class).setup().get();
        router = ActivityFinder.findRouterFragment(main);
        dialogs = main.getDialogRouter();
    }

    @After
    public void stop() {
        server.stop();
        IssueInfoRequest.serverPaths.put("Productive", path);
        ApiRequest.baseUrl = base;
    }

    private OrderFragment order(String cid, String date) {
        // The top dialog is read before the call, so the wait below ends on a new fragment and not
        // on one an earlier call left on top.
        Fragment shown = dialogs.getTopFragment();
        // 511 is the request code; onlyAPaymentResultLoadsTheIssuesAgain sends results back with
        // the same value.
        AppContainer.getInstance().getDownloadManager().openNewspaper(router, cid, "main", date, 511);
        waitFor(() -> dialogs.getTopFragment() != shown);
        return loadedOrder();
    }

    private OrderFragment loadedOrder() {
        // Waits for an order screen that is loaded and not in progress; Boolean.TRUE.equals lets a
        // null inProgress count as idle.
        waitFor(() -> dialogs.getTopFragment() instanceof OrderFragment && ((OrderFragment) dialogs.getTopFragment()).getViewModel().isLoaded()
                && !Boolean.TRUE.equals(((OrderFragment) dialogs.getTopFragment()).getViewModel().inProgress));
        return (OrderFragment) dialogs.getTopFragment();
    }

    @Test
    public void okOrdersTheIssueAndTheUnpaidStoreLeavesTheOffer() {
        // Each row holds the title's name, its cid and an issue date in yyyyMMdd form.
        String[][] titles = {{"Morning Post", "cp01", "20240502"}, {"Evening Star", "cp02", "20240430"}};
        for (String[] title : titles) {
            View screen = order(title[1], title[2]).requireView(), ok = screen.findViewById(R.id.order_btn_ok);
            assertTrue(ok.isEnabled());
            assertEquals(List.of("OK", "Subscribe: every new issue", "Include supplements"), List.of(((TextView) ok).getText().toString(),
                    ((TextView) screen.findViewById(R.id.order_cb_subscribe)).getText().toString(), ((TextView) screen.findViewById(R.id.order_cb_include_supplements)).getText().toString()));
            ok.performClick();
            // The wait also needs the offer text, because the options fragment can be on top
            // before that text is shown.
            waitFor(() -> dialogs.getTopFragment() instanceof PaymentOptionsFragment && texts(dialogs.getTopFragment().requireView()).contains("7 days free"));
            Fragment payment = dialogs.getTopFragment();
            List<String> texts = texts(payment.requireView());
            // The payment options cover the screens under them.
            assertTrue(payment.requireView().getBackground() != null);
            assertTrue(texts.toString(), texts.contains(title[0]) && texts.contains("Daily Bundle") && texts.contains("Buy in the store") && texts.contains("Already have access? Sign in"));
            // Asking ViewModelProvider with the same fragment as owner returns the view model that
            // fragment already holds, so its live data reflects the click below.
            PaymentViewModel model = new ViewModelProvider(payment).get(PaymentViewModel.class);
            payment.requireView().findViewById(R.id.promo_subscribe).performClick();
            waitFor(() -> Boolean.FALSE.equals(model.getLoading().getValue()));
            // With the store unpaid, loading ends with nothing purchased and one product still
            // offered.
            assertNull(model.getPurchased().getValue());
            assertEquals(1, model.getState().getValue().getProducts().size());
        }
    }

    @Test
    public void aReaderWithAccessPicksAnOlderIssueInTheOrderCalendarGetsItInTheReaderAndThenOpensItWithNoRequest() throws Exception {
        View root = main.getWindow().getDecorView();
        waitFor(() -> AppContainer.getInstance().getCatalog().findNewspaper(null, "cp02") != null);
        com.evsanor.pressreader.android.core.Service service = AppContainer.getInstance().getServiceHolder().getCurrentService();
        service.userName = "reader@example.com";
        service.activationNumber = "1001";
        assertTrue(com.evsanor.pressreader.android.core.net.AuthService.authorize(service));
        try {
            waitFor(() -> find(root, "Morning Post") != null);
            find(root, "Morning Post").performClick();
            waitFor(() -> find(root, "May 2, 2024") != null);
            // find returns the date's text view; walking up its parents reaches the ThumbnailView
            // tile, which takes the click.
            View tile = find(root, "May 2, 2024");
            while (!(tile instanceof com.evsanor.pressreader.android.v2.thumbnail.view.ThumbnailView)) tile = (View) tile.getParent();
            tile.performClick();
            // The screen's cover (asked at width 0) shows.
            ViewGroup cover = loadedOrder().requireView().findViewById(R.id.order_thumbnail_frame);
            // The frame's first child is the thumbnail view; a drawable on its image means the
            // cover request has finished.
            waitFor(() -> ((com.evsanor.pressreader.android.thumbnail.NewspaperThumbnailView) cover.getChildAt(0)).image.getDrawable() != null);
            // The calendar offers the title's issue dates (get-issue-dates), not only its latest: May 1 is picked.
            View calendar = loadedOrder().requireView().findViewById(R.id.calendarView);
            // pickable writes each enabled, dated day as a space and its number, so " 1 2" means
            // only May 1 and May 2 can be picked.
            waitFor(() -> pickable(calendar).equals(" 1 2"));
            find(calendar, "1").performClick();
            loadedOrder().requireView().findViewById(R.id.order_btn_ok).performClick();
            // With this reader's access, OK starts an activity instead of opening payment options;
            // the wait ends once one is queued.
            waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(com.evsanor.pressreader.android.NewspaperView.class.getName(), started.getComponent().getClassName());
            assertEquals("cp012024050100000000001001", started.getStringExtra("issue_id"));
            // Device info now records the issue as available, and that record is what lets the
            // second tap work without the server.
            assertTrue(AppContainer.getInstance().getDeviceInfo().findIssueById("cp012024050100000000001001").isAvailable());
            // Now on the device: its tile opens it with the server gone.
            server.stop();
            tile = find(root, "May 1, 2024");
            while (!(tile instanceof com.evsanor.pressreader.android.v2.thumbnail.view.ThumbnailView)) tile = (View) tile.getParent();
            tile.performClick();
            waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
            assertEquals("cp012024050100000000001001", shadowOf(main).getNextStartedActivity().getStringExtra("issue_id"));
        } finally {
            // Device info and the service are shared across tests, so the downloaded issues and
            // the sign-in are undone even when an assertion fails.
            for (app.library.Issue issue : AppContainer.getInstance().getDeviceInfo().getIssues()) AppContainer.getInstance().getDeviceInfo().removeIssue(issue);
            service.userName = service.activationNumber = service.token = service.userId = null;
            service.authorized = false;
            service.anonymous = true;
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h1600dp")
    public void anArticlesPaywallOpensTheBundleHub() {
        // The process-wide bundles may still wait on an earlier test's server, and the account be the reader an earlier test signed in: they load again from this one.
        AppContainer.getInstance().getSubscriptionManager().bundlesState.c(new app.account.Resource.Empty<>());
        AppContainer.getInstance().userSession.getOrCreateSubject(AppContainer.getInstance().getServiceHolder().getCurrentService()).onNext(new app.account.Resource.Empty<>());
        // An article whose author's titles no bundle of the reader covers (the shipped config asks a subscription to read)
        View root = main.getWindow().getDecorView();
        waitFor(() -> find(root, "Night market returns") != null);
        // find returns the headline's text; the walk up stops at the first ancestor with a click
        // listener.
        View card = find(root, "Night market returns");
        while (!card.hasOnClickListeners()) card = (View) card.getParent();
        card.performClick();
        // The button must also be shown, not merely present, before it is clicked.
        waitFor(() -> root.findViewById(R.id.paywall_button) != null && root.findViewById(R.id.paywall_button).isShown());
        root.findViewById(R.id.paywall_button).performClick();
        waitFor(() -> dialogs.getTopFragment() instanceof PaymentOptionsFragment && texts(dialogs.getTopFragment().requireView()).contains("Daily Bundle"));
        bundle.hub.BundleHubViewModel hub = new ViewModelProvider(dialogs.getTopFragment()).get(bundle.hub.BundleHubViewModel.class);
        List<?> sections = hub.getBundleItemsLiveData().getValue().data;
        // The hub's sections come in this order: the bundles, then a header, then a footer.
        assertTrue(sections.get(0) instanceof items.BundleHubItem.Bundles && sections.get(1) instanceof items.BundleHubItem.Header && sections.get(2) instanceof items.BundleHubItem.Footer);
    }

    @Test
    public void aMalformedDateKeepsOkOffAndItAnUnknownTitleAndAMissingIssueGetTheirMessage() {
        // The dashes are stripped before parsing, as the toast shows: "2024-99-99" becomes
        // "20249999", which fails to parse, leaving the result's date null and OK disabled.
        OrderFragment fragment = order("cp01", "2024-99-99");
        assertNull(OrderModelNamesKt.getMResult(fragment.getViewModel().orderModel).issueDate.date);
        assertFalse(fragment.requireView().findViewById(R.id.order_btn_ok).isEnabled());
        assertEquals("Unparseable date: \"20249999\"", ShadowToast.getTextOfLatestToast());
        // An unknown cid gets its message as a toast.
        order("zz99", "20240502");
        assertEquals("Unknown newspaper zz99", ShadowToast.getTextOfLatestToast());
        // Known to the server, but not a title of this service's catalog: missing, not loading for ever.
        order("cl01", "20240429");
        // The toast for a missing title is just its cid.
        assertEquals("cl01", ShadowToast.getTextOfLatestToast());
        // A known title with a well-formed date that has no issue fails only after OK, in a dialog
        // that writes the date as 2023-03-09.
        order("cp01", "20230309").requireView().findViewById(R.id.order_btn_ok).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("No issue of cp01 on 2023-03-09"));
    }

    @Test
    public void onlyAPaymentResultLoadsTheIssuesAgain() {
        OrderFragment fragment = order("cp01", "20240502");
        // Result code 0 leaves inProgress false, while 1024 sets it.
        fragment.onActivityResult(511, 0, null);
        assertFalse(fragment.getViewModel().inProgress);
        fragment.onActivityResult(511, 1024, null);
        assertTrue(fragment.getViewModel().inProgress);
    }

    private static void waitFor(BooleanSupplier done) {
        // Up to 200 rounds, each running main-looper tasks due within 100 ms of looper time and
        // then sleeping 30 ms of real time so the server's threads can answer. That is about 6 s
        // of sleep in all.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last check lets a condition met in the final round pass; otherwise the wait fails
        // with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The calendar's days that can be picked. */
    private static String pickable(View view) {
        // A view counts only when it is enabled and tagged with a Date, and it adds a space and
        // then its text; its children follow depth first.
        StringBuilder days = new StringBuilder(view.getTag() instanceof java.util.Date && view.isEnabled() ? " " + ((TextView) view).getText() : "");
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) days.append(pickable(((ViewGroup) view).getChildAt(i)));
        return days.toString();
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // An invisible view ends the walk, so nothing inside a hidden group is listed.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }
}
