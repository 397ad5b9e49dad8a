package app.books;

import support.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.di4.AppContainer;
import com.evsanor.pressreader.android.core.catalog.books.drm.model.License;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;
import com.evsanor.pressreader.android.oem.Main;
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

/** Books from the books service: search with continuation, and opening refused by the licence service. */
@RunWith(RobolectricTestRunner.class)
public class BooksTest {
    private search.SearchFragment search;

    @Test
    public void searchPagesOnAndTheLicenceServiceRefuses() throws Exception {
        Screens.StandIn standIn = new Screens.StandIn();
        AppContainer.getInstance().getAppConfiguration().books.enabled = true;
        try {
            Main main = Robolectric.buildActivity(Main.class).setup().get();
            // Books open from the search screen: its books tab hands the picked book to openBook.
            for (int i = 0; i < 100 && support.Screens.find(main.getWindow().getDecorView(), "Evening Star") == null; i++) idle();
            main.findViewById(com.evsanor.chinapress.android.R.id.icon_search).performClick();
            for (int i = 0; i < 50 && search == null; i++) {
                idle();
                for (androidx.fragment.app.Fragment router : main.getSupportFragmentManager().getFragments()) {
                    for (androidx.fragment.app.Fragment screen : router.getChildFragmentManager().getFragments()) {
                        if (screen instanceof search.SearchFragment) search = (search.SearchFragment) screen;
                    }
                }
            }
            BooksRepository books = AppContainer.getInstance().getBooksRepository();
            assertTrue(books.isBooksEnabled());
            BookPagedResult first = books.searchBooks("river", 1, null).blockingGet();
            assertEquals("The River Road", first.getBooks().get(0).title);
            BookPagedResult next = books.searchBooks("", 1, first.nextPage).blockingGet();
            assertEquals("River Songs", next.getBooks().get(0).title);
            assertNull(next.nextPage);

            assertEquals("Paid book", dialogTitle(first.getBooks().get(0)));
            Book expired = books.searchBooks("night market", 20, null).blockingGet().getBooks().get(0);
            assertTrue(books.loadEffectiveLicense(expired).blockingGet() instanceof LicenseStatus.Expired);
            assertEquals("Licence expired", dialogTitle(expired));
        } finally {
            AppContainer.getInstance().getAppConfiguration().books.enabled = false;
            standIn.close();
        }
    }

    /** Picks the book in the search screen and reads the title of the dialog that tells why it didn't open. */
    private String dialogTitle(Book book) throws Exception {
        ShadowAlertDialog.reset();
        search.viewModel.openBook.setValue(book);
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
        License expired = new License(), valid = new License(), open = new License();
        expired.expirationDate = new Date(System.currentTimeMillis() - 1000);
        valid.expirationDate = new Date(System.currentTimeMillis() + 60_000);
        assertTrue(LicenseStatus.Companion.of(book, List.of(expired, valid)) instanceof LicenseStatus.Licensed);
        assertTrue(LicenseStatus.Companion.of(book, List.of(open)) instanceof LicenseStatus.Licensed);
        assertTrue(LicenseStatus.Companion.of(book, List.of(expired)) instanceof LicenseStatus.Expired);
        assertTrue(LicenseStatus.Companion.of(book, List.of()) == LicenseStatus.NotFound.INSTANCE);
    }
}
