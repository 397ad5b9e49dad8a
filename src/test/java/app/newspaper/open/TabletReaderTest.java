package app.newspaper.open;

import static app.newspaper.open.ReaderTest.openDrawer;
import static app.newspaper.open.ReaderTest.pickable;
import static app.newspaper.open.ReaderTest.shown;
import static app.newspaper.open.ReaderTest.swipe;
import static app.newspaper.open.ReaderTest.tap;
import static app.newspaper.open.ReaderTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.di4.AppContainer;
import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.oem.Main;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The reader on a tablet (its own process: the app reads the display once, at its start). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TabletReaderTest {
    private support.Screens.StandIn standIn;

    /** Orders Morning Post's May 1 issue from Main (which signs in) and opens it in the reader. */
    private NewspaperView openMorningPost() throws Exception {
        standIn = new support.Screens.StandIn();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        return Robolectric.buildActivity(NewspaperView.class, support.Screens.orderIssue(main, "Morning Post", "May 1, 2024")).setup().get();
    }

    @After
    public void stop() throws Exception {
        for (app.library.Issue issue : AppContainer.getInstance().getDeviceInfo().getIssues()) AppContainer.getInstance().getDeviceInfo().removeIssue(issue);
        Service service = AppContainer.getInstance().getServiceHolder().getCurrentService();
        service.token = null;
        service.anonymous = true;
        if (standIn != null) standIn.close();
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    public void inLandscapeItShowsEvenPageSpreadsBesideItsPanelAndSwitchesToSinglePages() throws Exception {
        NewspaperView reader = openMorningPost();
        // The cover stands alone on the right, the navigation panel with its calendar on the left.
        assertTrue(waitFor(() -> shown(reader).equals("- 1")));
        assertTrue(reader.navigationPanel.getCalendarView().isShown());
        // Its link turns to the spread that page 2 starts on the left, the panel moving out with the cover; swipes keep it out.
        tap(reader.renderView, reader.renderView.getDisplayBox().getSlots()[1], 40 + 75, 740 + 10);
        assertTrue(waitFor(() -> shown(reader).equals("2 -")));
        swipe(reader.renderView, 300);
        assertTrue(waitFor(() -> shown(reader).equals("- 1")));
        swipe(reader.renderView, -300);
        assertTrue(waitFor(() -> shown(reader).equals("2 -")));
        reader.findViewById(R.id.tools_page_mode).performClick();
        assertTrue(waitFor(() -> shown(reader).equals("2")));
        reader.findViewById(R.id.tools_page_mode).performClick();
        assertTrue(waitFor(() -> shown(reader).equals("2 -")));
        // The article list over the pages: back returns to them.
        reader.pageViewToolbar.textViewButton.performClick();
        assertTrue(waitFor(() -> reader.routerFragment.getTopFragment() instanceof app.pages.MyLibraryItemFragment));
        reader.onBackPressed();
        assertTrue(waitFor(() -> reader.routerFragment.getTopFragment() == null) && !reader.isFinishing());
    }

    @Test
    @Config(qualifiers = "sw800dp-w800dp-h1280dp-port")
    public void inPortraitTheCalendarIsInItsDrawerOnceThePanelMovedOutWithAPageTurn() throws Exception {
        NewspaperView reader = openMorningPost();
        // The cover alone, under the panel; a swipe turns to page 2, and the panel moves out with the cover.
        assertTrue(waitFor(() -> shown(reader).equals("?")));
        swipe(reader.renderView, -300);
        assertTrue(waitFor(() -> shown(reader).equals("2")));
        // An edge swipe opens the drawer, as wide as the panel, with the calendar of the title's issues.
        openDrawer(reader);
        assertEquals(reader.navigationPanel.getWidth(), reader.navigationInDrawerPanel.getWidth());
        assertTrue(waitFor(() -> reader.navigationInDrawerPanel.getCalendarView().isShown() && pickable(reader.navigationInDrawerPanel.getCalendarView()).trim().equals("1 2")));
    }
}
