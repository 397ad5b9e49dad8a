/*
 * Drives the publications catalog screen under Robolectric and checks the views collected from it
 * and its view model. start and stop bracket every test with a new Screens.StandIn and a Main
 * activity taken through its whole lifecycle, so nothing one test leaves behind answers the next.
 * Every test except configuredSections reaches the catalog through openCatalog's long-press menu
 * path. Waits are loops of idle() with a fixed bound; when a bound runs out, the test goes on with
 * whatever state it reached and the next dereference or assertion decides.
 */
package publications;

import support.Screens;

import static support.Screens.collect;
import static support.Screens.find;
import static support.Screens.idle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Checkable;
import androidx.fragment.app.Fragment;
import catalog.CatalogMode;
import com.evsanor.pressreader.android.oem.Main;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The publications catalog, opened from the home's newspaper menu, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class CatalogTest {
    /**
     * Created in start and closed in stop, so each test has its own for its whole run.
     */
    private Screens.StandIn standIn;
    private Main main;
    /**
     * Kept beside main so stop can drive the activity through pause, stop and destroy.
     */
    private org.robolectric.android.controller.ActivityController<Main> activity;

    @Before
    public void start() throws Exception {
        standIn = new Screens.StandIn();
        // setup() runs create, start and resume, so the home is laid out when a test begins.
        activity = Robolectric.buildActivity(Main.class).setup();
        main = activity.get();
    }

    @After
    public void stop() {
        // The screens go, so nothing of theirs answers later tests' events.
        activity.pause().stop().destroy();
        standIn.close();
    }

    /** Long-press on the home's newspapers header, then the menu's catalog entry. */
    private CatalogFragment openCatalog() throws Exception {
        View root = main.getWindow().getDecorView();
        // Up to 100 rounds until the home shows "Evening Star", the sign its content has loaded;
        // the loop stops as soon as it is found.
        for (int i = 0; i < 100 && find(root, "Evening Star") == null; i++) idle();
        // Back dismisses the consent screen over the home first.
        if (main.getDialogRouter().getTopFragment() instanceof ui.widget.WidgetFragment) main.onBackPressed();
        // A long-press, not a tap, opens the header's popup menu; the idle lets it show before the
        // latest popup window is read.
        find(root, "Newspapers").performLongClick();
        idle();
        // getLatestPopupWindow gives the menu just opened, and its own "Newspapers" entry is the
        // catalog entry clicked.
        find(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Newspapers").performClick();
        CatalogFragment catalog = null;
        // Both checks are needed: the catalog can be attached before its list holds "Evening
        // Star". Stops on both, or after 100 rounds.
        for (int i = 0; i < 100 && (catalog == null || find(catalog.getView(), "Evening Star") == null); i++) {
            idle();
            // Looks one level down, at each top-level fragment's children, because the catalog
            // sits inside a router; isAdded skips a catalog still listed after being closed.
            for (Fragment router : main.getSupportFragmentManager().getFragments()) {
                for (Fragment screen : router.getChildFragmentManager().getFragments()) {
                    if (screen instanceof CatalogFragment && screen.isAdded()) catalog = (CatalogFragment) screen;
                }
            }
        }
        // Null if no catalog appeared within 100 rounds; callers dereference it directly.
        return catalog;
    }

    @Test
    public void configuredSectionsShowUnderTheirTitles() throws Exception {
        List<String> texts = new ArrayList<>();
        CatalogFragment catalog = openCatalog();
        // Waits for the subscription repository's catalog state to be a Success; the extra idle
        // lets the list rebind before texts are collected.
        for (int i = 0; i < 100 && !(catalog.viewModel.subscriptionRepository.catalogState instanceof app.account.Resource.Success); i++) idle();
        idle();
        collect(catalog.getView(), texts);
        // The reader holds no plan, so no title stands under the subscriptions; each configured section shows titles that no section above shows.
        assertFalse(texts.contains(main.getString(com.evsanor.chinapress.android.R.string.oem_subscribed_newspapers_header)));
        // subList runs from the first "Featured" to the first "Morning Post" inclusive, so the
        // assertion fixes the order of both section headers and the single title under each.
        assertEquals(java.util.Arrays.asList("Featured", "Evening Star", "All publications", "Morning Post"), texts.subList(texts.indexOf("Featured"), texts.indexOf("Morning Post") + 1));
    }

    @Test
    public void favouriteToggleIsKeptByTheServer() throws Exception {
        CatalogFragment catalog = openCatalog();
        // A row click toggles its favourite; the 20 rounds give the change time to reach the
        // server before the catalog closes.
        find(catalog.getView(), "Morning Post").performClick();
        for (int i = 0; i < 20; i++) idle();
        // Opened from the menu, not to edit: no OK bar.
        assertEquals(View.GONE, catalog.editBar.getVisibility());
        // Back closes this catalog, and openCatalog then finds a new one, so the checks below come
        // from a fresh load.
        main.onBackPressed();
        idle();
        // Reopened, the catalog reads the favourites from the server.
        catalog = openCatalog();
        for (int i = 0; i < 20; i++) idle();
        assertTrue(((Checkable) find(catalog.getView(), "Morning Post")).isChecked());
        // Evening Star stays unchecked, so the toggle touched only its own row.
        assertFalse(((Checkable) find(catalog.getView(), "Evening Star")).isChecked());
    }

    @Test
    public void refusedFavouriteToggleIsRevertedWithItsDialog() throws Exception {
        CatalogFragment catalog = openCatalog();
        // A title the server doesn't know: it refuses the change.
        com.evsanor.pressreader.android.core.catalog.Newspaper star = null;
        // Walks the view model's current section data and changes the Evening Star item's cid in
        // place; the object is kept in star so the end of the test can restore it.
        for (Object item : catalog.viewModel.sectionsLiveData.getValue().getData()) {
            if (item instanceof catalog.CatalogItem.NewspaperItem && "Evening Star".equals(((catalog.CatalogItem.NewspaperItem) item).value.title)) (star = ((catalog.CatalogItem.NewspaperItem) item).value).cid = "xx99";
        }
        find(catalog.getView(), "Evening Star").performClick();
        // Up to 50 rounds until an alert dialog appears, the sign the refusal has come back.
        for (int i = 0; i < 50 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) idle();
        // The check shown on the click has been taken back after the refusal.
        assertFalse(((Checkable) find(catalog.getView(), "Evening Star")).isChecked());
        // The expected text is read from main's resources, so it matches the active configuration.
        assertEquals(main.getString(com.evsanor.chinapress.android.R.string.error_contacting_server), Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The app's catalog outlives the test: the title gets its cid back.
        star.cid = "cp02";
    }

    @Test
    public void editResultGoesToTheHome() throws Exception {
        // Opening and closing the catalog first also waits for the home to load before its own
        // edit entry is used.
        openCatalog();
        main.onBackPressed();
        idle();
        // After back the main router's top must be the home; the cast fails otherwise.
        app.home.HomeFragment home = (app.home.HomeFragment) main.getMainRouter().getTopFragment();
        // This path puts the catalog on the dialog router's top, not inside a child router, so the
        // loop below looks there.
        home.openEditPublications(false);
        CatalogFragment catalog = null;
        for (int i = 0; i < 50 && (catalog == null || find(catalog.getView(), "Evening Star") == null); i++) {
            idle();
            if (main.getDialogRouter().getTopFragment() instanceof CatalogFragment) catalog = (CatalogFragment) main.getDialogRouter().getTopFragment();
        }
        find(catalog.getView(), "Evening Star").performClick();
        // In edit mode a toggle shows the OK bar; waiting until it is VISIBLE makes the click land
        // on a shown bar.
        for (int i = 0; i < 20 && catalog.editBar.getVisibility() != View.VISIBLE; i++) idle();
        catalog.editBar.performClick();
        // The bar's click hands the result to the home, whose hub panel ends Closed.
        assertEquals(app.hub.events.HubViewModel.PanelState.Closed, home.getHubViewModel().panelState);
    }

    @Test
    public void searchInsideTheCatalogAndBack() throws Exception {
        CatalogFragment catalog = openCatalog();
        // Clicking the input first lets the search view take focus before text is set.
        catalog.searchView.input.performClick();
        catalog.searchView.setText("Even");
        List<String> texts = new ArrayList<>();
        // Parsed as (hasMorning != hasEvening) == false: the loop goes on while both titles or
        // neither show, and stops once exactly one does; the assertion then says which.
        for (int i = 0; i < 50 && texts.contains("Morning Post") != texts.contains("Evening Star") == false; i++) {
            idle();
            texts.clear();
            collect(catalog.getView(), texts);
        }
        assertTrue(texts.toString(), texts.contains("Evening Star") && !texts.contains("Morning Post"));
        // The first back leaves the search for Publications mode in the same catalog; the second
        // closes the catalog without finishing the activity.
        main.onBackPressed();
        idle();
        assertEquals(CatalogMode.Publications, catalog.viewModel.screenLiveData.getValue());
        assertTrue(find(catalog.getView(), "Morning Post") != null);
        main.onBackPressed();
        idle();
        assertFalse(catalog.isAdded());
        assertFalse(main.isFinishing());
    }
}
