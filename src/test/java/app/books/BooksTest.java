/*
 * Drives the search screen's Books tab inside Main and checks two things: the titles found for two
 * queries and the title of the dialog shown when each book is tapped. A separate test calls
 * LicenseStatus.Companion.of directly with different licence lists. The UI test finds the
 * SearchFragment among the child fragments of Main's fragments and keeps it in the search field.
 * books and dialogTitle both read that field, so they work only after that lookup. Waiting is done
 * by bounded loops around idle.
 */
package app.books;

import support.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.evsanor.pressreader.android.core.catalog.books.drm.model.License;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import com.evsanor.pressreader.android.oem.Main;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import license.LicenseStatus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Books from the search screen's Books tab: the books service's search, and opening refused by the licence service. */
@RunWith(RobolectricTestRunner.class)
public class BooksTest {
    /**
     * Set by the UI test's lookup loop and null until then; books and dialogTitle both dereference
     * it.
     */
    private search.SearchFragment search;

    @Test
    public void booksTabFindsBooksAndTheLicenceServiceRefusesThem() throws Exception {
        Screens.StandIn standIn = new Screens.StandIn();
        try {
            Main main = Robolectric.buildActivity(Main.class).setup().get();
            // The shipped configuration has books on: the search screen has a Books tab.
            for (int i = 0; i < 100 && Screens.find(main.getWindow().getDecorView(), "Evening Star") == null; i++) idle();
            main.findViewById(com.evsanor.chinapress.android.R.id.icon_search).performClick();
            for (int i = 0; i < 50 && search == null; i++) {
                idle();
                // The search screen is a child of one of Main's fragments, so each fragment's
                // child manager is searched; the last SearchFragment found is kept.
                for (androidx.fragment.app.Fragment router : main.getSupportFragmentManager().getFragments()) {
                    for (androidx.fragment.app.Fragment screen : router.getChildFragmentManager().getFragments()) {
                        if (screen instanceof search.SearchFragment) search = (search.SearchFragment) screen;
                    }
                }
            }
            ((View) Screens.find(search.getBinding().getSearchResultsTabLayout(), "Books").getParent()).performClick();
            // Each query expects an exact, ordered list of titles; the count passed tells books
            // when to stop polling.
            assertEquals(List.of("The River Road", "River Songs"), books("river", 2));
            assertEquals("Paid book", dialogTitle("The River Road"));
            assertEquals(List.of("Night Market Stories"), books("night market", 1));
            assertEquals("Licence expired", dialogTitle("Night Market Stories"));
        } finally {
            standIn.close();
        }
    }

    /** The Books tab's rows once a submitted query found count books. */
    private List<String> books(String query, int count) throws Exception {
        ((SearchView) ((ViewGroup) search.getBinding().getSearchView()).getChildAt(0)).setQuery(query, true);
        // The view pager's first child is its RecyclerView; the holder at the current item is the
        // visible page whose texts are collected.
        RecyclerView pages = (RecyclerView) search.getBinding().getViewPager().getChildAt(0);
        List<String> titles = new ArrayList<>();
        // Titles are collected anew each round until their number equals count or 200 rounds pass;
        // a list of another size is returned as is and fails the caller's assertEquals.
        for (int i = 0; i < 200 && titles.size() != count; i++) {
            idle();
            titles.clear();
            Screens.collect(pages.findViewHolderForAdapterPosition(search.getBinding().getViewPager().getCurrentItem()).itemView, titles);
        }
        return titles;
    }

    /** Taps the book's row and reads the title of the dialog that tells why it didn't open. */
    private String dialogTitle(String book) throws Exception {
        // Resetting first means the dialog polled for below is the one this tap opens, not one
        // left from the earlier book.
        ShadowAlertDialog.reset();
        Screens.find(search.getBinding().getViewPager(), book).performClick();
        for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) idle();
        return org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(30);
    }

    @Test
    public void onlyALicenceThatHasNotRunOutLicensesTheBook() {
        Book book = new Book();
        // open gets no expiration date and is still expected to license the book.
        License expired = new License(), valid = new License(), open = new License();
        expired.expirationDate = new Date(System.currentTimeMillis() - 1000);
        valid.expirationDate = new Date(System.currentTimeMillis() + 60_000);
        // One licence that has not run out is enough even beside an expired one; an expired
        // licence alone gives Expired, and an empty list gives the NotFound singleton, compared by
        // identity.
        assertTrue(LicenseStatus.Companion.of(book, List.of(expired, valid)) instanceof LicenseStatus.Licensed);
        assertTrue(LicenseStatus.Companion.of(book, List.of(open)) instanceof LicenseStatus.Licensed);
        assertTrue(LicenseStatus.Companion.of(book, List.of(expired)) instanceof LicenseStatus.Expired);
        assertTrue(LicenseStatus.Companion.of(book, List.of()) == LicenseStatus.NotFound.INSTANCE);
    }
}
