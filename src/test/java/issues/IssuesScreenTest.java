package issues;

import support.Screens;

import static support.Screens.collect;
import static support.Screens.find;
import static support.Screens.idle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.evsanor.pressreader.android.oem.Main;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

/** From the home, a tapped title opens its issues screen, which lists the title's issues and supplements from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class IssuesScreenTest {
    private Screens.StandIn standIn;
    private org.robolectric.android.controller.ActivityController<Main> activity;

    @Before
    public void start() throws Exception {
        standIn = new Screens.StandIn();
    }

    @After
    public void stop() {
        // The screens go, so nothing of theirs answers later tests' events.
        activity.pause().stop().destroy();
        standIn.close();
    }

    @Test
    public void tappedTitleListsItsIssues() throws Exception {
        activity = Robolectric.buildActivity(Main.class).setup();
        View root = activity.get().getWindow().getDecorView();
        View title = null;
        for (int i = 0; i < 100 && title == null; i++) {
            idle();
            title = find(root, "Morning Post");
        }
        title.performClick();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 100 && !(texts.containsAll(List.of("May 2, 2024", "May 1, 2024")) && find(root, "Supplements").getVisibility() == View.VISIBLE); i++) {
            idle();
            texts.clear();
            collect(root, texts);
        }
        assertTrue(texts.toString(), texts.containsAll(List.of("May 2, 2024", "May 1, 2024")));
        // Its supplement (a title whose parent it is) shows below its issues.
        assertEquals(View.VISIBLE, find(root, "Supplements").getVisibility());
        assertTrue(texts.toString(), texts.contains("Weekend Extra"));
        // Ticked, the title stays a favourite: the server keeps it.
        android.widget.CheckBox favourite = root.findViewById(com.evsanor.chinapress.android.R.id.favourite);
        favourite.performClick();
        for (int i = 0; i < 20; i++) idle();
        assertTrue(favourite.isChecked());
        // A title the server doesn't know (as in CatalogTest): it refuses the favourite, and the box unticks with its dialog.
        app.search.PublicationViewModel viewModel = ((IssuesFragment) androidx.fragment.app.FragmentManager.findFragment(favourite)).viewModel;
        app.catalog.CatalogCache.of(viewModel.loadRequest.service, false).findNewspaper(null, "cp01").cid = viewModel.loadRequest.cid = "xx99";
        favourite.performClick();
        favourite.performClick();
        for (int i = 0; i < 50 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) idle();
        assertFalse(favourite.isChecked());
        assertEquals("Unknown newspaper xx99", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
    @Test
    public void tappedTitleShowsItsIssuesCoversFromTheServer() throws Exception {
        activity = Robolectric.buildActivity(Main.class).setup();
        View root = activity.get().getWindow().getDecorView();
        View title = null;
        for (int i = 0; i < 100 && title == null; i++) {
            idle();
            title = find(root, "Morning Post");
        }
        title.performClick();
        // Each issue's tile shows the cover the server's thumbnails answer: one solid colour.
        List<Integer> covers = new ArrayList<>();
        for (int i = 0; i < 100 && covers.size() < 2; i++) {
            idle();
            covers.clear();
            View favourite = root.findViewById(com.evsanor.chinapress.android.R.id.favourite);
            if (favourite != null) covers(androidx.fragment.app.FragmentManager.findFragment(favourite).requireView(), covers);
        }
        assertEquals(List.of(0xFF3F6FA8, 0xFF3F6FA8), covers.subList(0, 2));
    }

    private static void covers(View view, List<Integer> colours) {
        if (view.getId() == com.evsanor.chinapress.android.R.id.thumbnail && ((android.widget.ImageView) view).getDrawable() instanceof android.graphics.drawable.BitmapDrawable) {
            android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) view).getDrawable()).getBitmap();
            colours.add(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) covers(((android.view.ViewGroup) view).getChildAt(i), colours);
        }
    }
}
