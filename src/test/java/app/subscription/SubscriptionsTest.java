package app.subscription;

import support.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.account.Resource;
import app.account.UserAccount;
import app.books.ServiceBookCache;
import app.di4.AppContainer;
import article.feed.MultiStartListener;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;
import com.evsanor.pressreader.android.core.net.AuthService;
import com.evsanor.pressreader.android.oem.Main;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.xml.sax.helpers.AttributesImpl;

/** The bundles of the current service and those of a signed-in reader's active plan. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionsTest {
    /**
     * Set by startStandIn; restore treats null as a test that never started the server and changes
     * nothing.
     */
    private Screens.StandIn standIn;
    private Service service;
    /**
     * The service's sign-in fields as they were before the test, put back by restore.
     */
    private String token, userId;
    private boolean authorized, anonymousService;

    /** Points the app at the stand-in server; restore() signs the current service out again and stops the server. */
    private Service startStandIn() throws Exception {
        standIn = new Screens.StandIn();
        service = AppContainer.getInstance().getServiceHolder().getCurrentService();
        token = service.token;
        userId = service.userId;
        authorized = service.authorized;
        anonymousService = service.anonymous;
        return service;
    }

    @After
    public void restore() {
        if (standIn == null) return;
        // The credentials the tests set are cleared and the cached account dropped, so the next
        // test sees the service's earlier state.
        service.userName = service.activationNumber = null;
        service.token = token;
        service.userId = userId;
        service.authorized = authorized;
        service.anonymous = anonymousService;
        service.userAccount = null;
        standIn.close();
    }

    @Test
    public void theServiceBundlesAndASignedInReadersPlan() throws Exception {
        Service service = startStandIn();
        Robolectric.buildActivity(Main.class).setup();
        // Built while the service is anonymous: the bundle list holds the service's bundles, and
        // the output list for the reader's plan is empty.
        SubscriptionManager anonymous = manager();
        waitFor(() -> anonymous.bundlesState.s() instanceof Resource.Success && anonymous.bundlesOutput.s() instanceof Resource.Success);
        assertEquals("Daily Bundle", ((List<Bundle>) anonymous.bundlesState.s().data).get(0).title);
        assertTrue(((List<?>) anonymous.bundlesOutput.s().data).isEmpty());

        service.userName = "reader@example.com";
        service.activationNumber = "1001";
        assertTrue(AuthService.authorize(service));
        SubscriptionManager reader = manager();
        // Waiting for a non-empty list skips any first Success that holds no bundles yet; the
        // reader's plan holds bundle 7.
        waitFor(() -> reader.bundlesOutput.s() instanceof Resource.Success && !((List<?>) reader.bundlesOutput.s().data).isEmpty());
        assertEquals("7", ((List<Bundle>) reader.bundlesOutput.s().data).get(0).id);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1000dp")
    public void yourSubscriptionsInTheCatalogHoldTheTitlesOfTheReadersBundle() throws Exception {
        Service service = startStandIn();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        service.userName = "reader@example.com";
        service.activationNumber = "1001";
        assertTrue(AuthService.authorize(service));
        // The catalog from the home's newspapers menu: its subscriptions are bundle 7's titles (Weekend Extra is in no bundle).
        View root = main.getWindow().getDecorView();
        // Idles up to 100 times until the home shows Evening Star, so its titles have loaded.
        for (int i = 0; i < 100 && Screens.find(root, "Evening Star") == null; i++) Screens.idle();
        // A widget dialog on top, if any, is dismissed with back so the menu under it can be
        // reached.
        if (main.getDialogRouter().getTopFragment() instanceof ui.widget.WidgetFragment) main.onBackPressed();
        // The long click opens a popup menu; its own Newspapers item is then found in the latest
        // popup window's content view.
        Screens.find(root, "Newspapers").performLongClick();
        Screens.idle();
        Screens.find(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Newspapers").performClick();
        String header = main.getString(com.evsanor.chinapress.android.R.string.oem_subscribed_newspapers_header);
        List<String> texts = new ArrayList<>();
        // Gathers every text anew on each pass, up to 100 passes, until both the subscribed header
        // and All publications appear.
        for (int i = 0; i < 100 && !(texts.contains(header) && texts.contains("All publications")); i++) {
            Screens.idle();
            texts.clear();
            Screens.collect(root, texts);
        }
        // The slice from the header through All publications must be exactly bundle 7's two
        // titles, so Weekend Extra must not show; the whole text list is the failure message.
        assertEquals(texts.toString(), List.of(header, "Morning Post", "Evening Star", "All publications"), texts.subList(texts.indexOf(header), texts.indexOf("All publications") + 1));
    }

    @Test
    public void aListedBundleIsActiveTrialOrPaid() {
        // Both trial flags must yield an active plan, and only "1" sets isTrial.
        for (String trial : new String[] {"0", "1"}) {
            UserAccount account = new UserAccount();
            account.status = 1;
            AttributesImpl attrs = new AttributesImpl();
            attrs.addAttribute("", "bundle-id", "bundle-id", "CDATA", "7");
            attrs.addAttribute("", "is-trial", "is-trial", "CDATA", trial);
            attrs.addAttribute("", "finish-date", "finish-date", "CDATA", "2030-12-31");
            // The listener reads the entry's bundle id, trial flag and finish date into the
            // account's items.
            new MultiStartListener(account, 2).start(attrs);
            assertTrue(account.hasActivePlan());
            assertEquals(trial.equals("1"), account.items.get(0).isTrial);
        }
    }

    @Test
    public void anOldServicesResultIsDropped() {
        SubscriptionManager manager = AppContainer.getInstance().getSubscriptionManager();
        Resource<List<Bundle>> before = manager.bundlesOutput.s();
        // A service other than the current one, with id 99.
        Service old = new Service(99, "old", "http://127.0.0.1:1/services/");
        // A Success for that service must leave the manager's output as the same object, not
        // merely an equal list.
        new BundleUpdateConsumer(manager, old, 0).accept(new Resource.Success<>(new zn.h_2<>(new UserAccount(), List.of(new Bundle())), false));
        assertSame(before, manager.bundlesOutput.s());
        assertFalse(old.equals(manager.currentService));
    }

    /** A manager as ManagerFactory builds it, once the app points at the test's server. */
    private static SubscriptionManager manager() {
        // The cache is built over the app's service holder, so the manager follows whichever
        // service is current.
        return new SubscriptionManager(RuntimeEnvironment.getApplication(), new ServiceBookCache(RuntimeEnvironment.getApplication(), AppContainer.getInstance().getServiceHolder()));
    }

    private static void waitFor(BooleanSupplier done) {
        // Each try runs the main looper 100 ms ahead and sleeps 30 ms so other threads can post
        // results; 200 tries are about 6 seconds of real sleep before the check fails with "timed
        // out".
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
