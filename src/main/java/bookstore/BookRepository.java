package bookstore;

import app.di4.AppContainer;
import book.BookItem;

/** The books kept in the library. */
public final class BookRepository {
    /** Stores book's current state in the library, replacing its earlier entry. */
    public static void update(BookItem book) {
        AppContainer.getInstance().getDeviceInfo().saveIssue(book);
    }
}
