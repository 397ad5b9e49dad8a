package app.books.returned;

import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import com.evsanor.pressreader.android.core.catalog.books.model.BookRenewLicense;

/** Tells the user, before a book opens, what its licence renewal returned (see SubscriptionEventConsumer kind 2). */
public final class BooksReturnedNotifier {
    /** A book about to open, with the answer of its licence renewal. */
    public static final class OpenBookDetails {
        public final Book book;
        public final BookRenewLicense details;

        public OpenBookDetails(Book book, BookRenewLicense details) {
            this.book = book;
            this.details = details;
        }
    }
}
