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

/** From the home, a tapped title opens its issues screen, which lists the title's issues, supplements and regional editions from the stand-in server; its favourite box goes to the server. */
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
        View root = openMorningPost();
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
        // Its regional edition shows below too, and its tile orders that edition's issue.
        assertTrue(texts.toString(), texts.containsAll(List.of("Regional editions", "Post Sabah", "April 26, 2024")));
        tile(root, "April 26, 2024").performClick();
        for (int i = 0; i < 100 && !(activity.get().getDialogRouter().getTopFragment() instanceof pritavel.OrderFragment); i++) idle();
        assertEquals("cp01s", ((pritavel.OrderFragment) activity.get().getDialogRouter().getTopFragment()).getViewModel().data.selection.id);
        activity.get().onBackPressed();
        for (int i = 0; i < 10; i++) idle();
        // Ticked, then unticked: each change reaches the server and is shown when the title is opened again.
        for (boolean tick : new boolean[] {true, false}) {
            android.widget.CheckBox favourite = root.findViewById(com.evsanor.chinapress.android.R.id.favourite);
            favourite.performClick();
            for (int i = 0; i < 100 && favourites().contains("cp01") != tick; i++) idle();
            assertEquals(tick, favourites().contains("cp01"));
            // The change went through: a title that nothing lets this reader read opens its payment options (canReadFree).
            for (int i = 0; i < 100 && !(activity.get().getDialogRouter().getTopFragment() instanceof payment.ui.PaymentOptionsFragment); i++) idle();
            assertTrue(activity.get().getDialogRouter().getTopFragment() instanceof payment.ui.PaymentOptionsFragment);
            activity.get().onBackPressed();
            for (int i = 0; i < 10; i++) idle();
            activity.get().onBackPressed();
            for (int i = 0; i < 10; i++) idle();
            find(root, "Morning Post").performClick();
            for (int i = 0; i < 100 && find(root, "May 1, 2024") == null; i++) idle();
            assertEquals(tick, ((android.widget.CheckBox) root.findViewById(com.evsanor.chinapress.android.R.id.favourite)).isChecked());
        }
        // A title the server doesn't know (as in CatalogTest): it refuses the favourite, and the box goes back with its dialog.
        android.widget.CheckBox favourite = root.findViewById(com.evsanor.chinapress.android.R.id.favourite);
        app.search.PublicationViewModel viewModel = ((IssuesFragment) androidx.fragment.app.FragmentManager.findFragment(favourite)).viewModel;
        app.catalog.CatalogCache.of(viewModel.loadRequest.service, false).findNewspaper(null, "cp01").cid = viewModel.loadRequest.cid = "xx99";
        favourite.performClick();
        for (int i = 0; i < 50 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) idle();
        assertFalse(favourite.isChecked());
        assertEquals("Unknown newspaper xx99", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        app.catalog.CatalogCache.of(viewModel.loadRequest.service, false).findNewspaper(null, "xx99").cid = "cp01";
    }

    @Test
    public void aReaderWhoseBundleHoldsTheTitleTicksItAndStaysOnItsIssues() throws Exception {
        activity = Robolectric.buildActivity(Main.class).setup();
        View root = activity.get().getWindow().getDecorView();
        for (int i = 0; i < 100 && find(root, "Evening Star") == null; i++) idle();
        com.evsanor.pressreader.android.core.Service service = app.di4.AppContainer.getInstance().getServiceHolder().getCurrentService();
        service.userName = "reader@example.com";
        service.activationNumber = "1001";
        assertTrue(com.evsanor.pressreader.android.core.net.AuthService.authorize(service));
        try {
            find(root, "Evening Star").performClick();
            for (int i = 0; i < 100 && find(root, "April 30, 2024") == null; i++) idle();
            View shown = activity.get().getDialogRouter().getTopFragment().requireView();
            ((android.widget.CheckBox) shown.findViewById(com.evsanor.chinapress.android.R.id.favourite)).performClick();
            for (int i = 0; i < 100 && !favourites().contains("cp02"); i++) idle();
            for (int i = 0; i < 10; i++) idle();
            // Bundle 7 lets this reader read it: canReadFree is false and no payment options open.
            assertTrue(activity.get().getDialogRouter().getTopFragment() instanceof IssuesFragment);
            ((android.widget.CheckBox) shown.findViewById(com.evsanor.chinapress.android.R.id.favourite)).performClick();
            for (int i = 0; i < 100 && favourites().contains("cp02"); i++) idle();
        } finally {
            service.userName = service.activationNumber = null;
            service.token = null;
            service.anonymous = true;
            service.userAccount = null;
        }
    }

    @Test
    public void aTitleUntickedOnItsIssuesScreenLeavesTheHomesFavouritesRowWithoutAPull() throws Exception {
        View root = morningPostOnTheFavouritesRow();
        // Tapped, its issues screen.
        find(root, "Morning Post").performClick();
        List<com.evsanor.pressreader.android.core.catalog.Catalog> loaded = new ArrayList<>();
        pn.c_2<app.events.CatalogLoadedEvent> listener = app.bus.EventBus.INSTANCE.listen(app.events.CatalogLoadedEvent.class).k(event -> loaded.add(event.catalog));
        changeFavourite(root, false);
        listener.dispose();
        // The untick's catalog event leaves the reloaded catalog, the one it posts, in the cache.
        assertTrue(loaded.contains(app.catalog.CatalogCache.of(android.support.v4.media.b_2.e(), false)));
        for (int i = 0; i < 100 && find(root, "Morning Post") != null; i++) idle();
        assertEquals(null, find(root, "Morning Post"));
    }

    @Test
    public void aTitleTickedAsTheOnlyFavouriteShowsEachOfItsIssuesOnceOnTheHomesRow() throws Exception {
        View root = morningPostOnTheFavouritesRow();
        // The row's titles with the date of the issue each stands for.
        app.hub.events.HubViewModel hub = ((app.home.HomeFragment) activity.get().getMainRouter().getTopFragment()).getHubViewModel();
        java.util.function.Supplier<String> row = () -> {
            String shown = "";
            for (com.evsanor.pressreader.android.publications.model.HubItem.Newspaper item : new app.home.viewmodel.NewspaperItemsMapper(hub).apply(hub.hubLiveData.getValue())) shown += String.format("%s@%tF ", item.newspaper.title, item.newspaper.issueDate);
            return shown;
        };
        // In the catalog from the home's newspaper header, Evening Star ticked, then unticked: each change updates the row.
        find(root, "Newspapers").performLongClick();
        find(Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Newspapers").performClick();
        for (int i = 0; i < 100 && !(activity.get().getMainRouter().getTopFragment() instanceof publications.CatalogFragment && find(activity.get().getMainRouter().getTopFragment().requireView(), "Evening Star") != null); i++) idle();
        View catalog = activity.get().getMainRouter().getTopFragment().requireView();
        for (boolean tick : new boolean[] {true, false}) {
            find(catalog, "Evening Star").performClick();
            for (int i = 0; i < 100 && row.get().contains("Evening Star") != tick; i++) idle();
        }
        for (int i = 0; i < 20; i++) idle();
        String shown = row.get();
        // Morning Post unticked too, as the other tests leave it: the app's favourites outlive the test.
        find(catalog, "Morning Post").performClick();
        for (int i = 0; i < 100 && favourites().contains("cp01"); i++) idle();
        assertEquals("Morning Post@2024-05-02 Morning Post@2024-05-01 ", shown);
    }

    @Test
    public void eachTickOrUntickOpensTheIssueWhenTheMainThreadCannotReachTheNetwork() throws Exception {
        okhttp3.OkHttpClient client = app.feed.IssueInfoRequest.http();
        // As on a device: a request sent on the main thread fails.
        app.feed.IssueInfoRequest.client = client.newBuilder().addInterceptor(chain -> {
            if (android.os.Looper.getMainLooper().isCurrentThread()) throw new android.os.NetworkOnMainThreadException();
            return chain.proceed(chain.request());
        }).build();
        try {
            View root = openMorningPost();
            // Each change reloads the catalog; the title, which nothing lets this reader read, still opens its issue (the payment options).
            for (boolean tick : new boolean[] {true, false, true, false}) {
                changeFavourite(root, tick);
                find(root, "Morning Post").performClick();
            }
        } finally {
            app.feed.IssueInfoRequest.client = client;
        }
    }

    /** Morning Post ticked on its issues screen, then the newspaper menu's "All publications": the home's row shows the favourites, Morning Post among them. */
    private View morningPostOnTheFavouritesRow() throws Exception {
        View root = openMorningPost();
        changeFavourite(root, true);
        find(root, "More").performClick();
        find(Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "All publications").performClick();
        for (int i = 0; i < 100 && find(root, "Morning Post") == null; i++) idle();
        return root;
    }

    /** The issues screen's box clicked to tick (or untick); once the server has it, back from the payment options it opens (the box shows the change) and the issues screen. */
    private void changeFavourite(View root, boolean tick) throws Exception {
        for (int i = 0; i < 100 && find(root, "May 1, 2024") == null; i++) idle();
        root.findViewById(com.evsanor.chinapress.android.R.id.favourite).performClick();
        for (int i = 0; i < 100 && (favourites().contains("cp01") != tick || !(activity.get().getDialogRouter().getTopFragment() instanceof payment.ui.PaymentOptionsFragment)); i++) idle();
        assertTrue(activity.get().getDialogRouter().getTopFragment() instanceof payment.ui.PaymentOptionsFragment);
        for (int back = 0; back < 2; back++) {
            activity.get().onBackPressed();
            for (int i = 0; i < 10; i++) idle();
            if (back == 0) assertEquals(tick, ((android.widget.CheckBox) root.findViewById(com.evsanor.chinapress.android.R.id.favourite)).isChecked());
        }
    }

    /** The cids of the titles the server keeps as this reader's favourites. */
    private static String favourites() {
        return new com.evsanor.pressreader.android.core.net.ApiRequest(app.di4.AppContainer.getInstance().getServiceHolder().getCurrentService(), "favorites/").get().blockingGet().toString();
    }

    /** Main, with Morning Post tapped on the home. */
    private View openMorningPost() throws Exception {
        activity = Robolectric.buildActivity(Main.class).setup();
        View root = activity.get().getWindow().getDecorView();
        View title = null;
        for (int i = 0; i < 100 && title == null; i++) {
            idle();
            title = find(root, "Morning Post");
        }
        title.performClick();
        return root;
    }

    private static View tile(View root, String text) {
        View tile = find(root, text);
        while (!(tile instanceof com.evsanor.pressreader.android.v2.thumbnail.view.ThumbnailView)) tile = (View) tile.getParent();
        return tile;
    }

    @Test
    public void tappedTitleShowsItsIssuesCoversFromTheServer() throws Exception {
        View root = openMorningPost();
        // Each tile shows its own cover: the server's thumbnails answer one colour for each title and date, so the two issues, the
        // supplement and the regional edition differ.
        List<Integer> covers = new ArrayList<>();
        for (int i = 0; i < 100 && covers.size() < 4; i++) {
            idle();
            covers.clear();
            View favourite = root.findViewById(com.evsanor.chinapress.android.R.id.favourite);
            if (favourite != null) covers(androidx.fragment.app.FragmentManager.findFragment(favourite).requireView(), covers);
        }
        assertEquals(covers.toString(), 4, new java.util.HashSet<>(covers).size());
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
