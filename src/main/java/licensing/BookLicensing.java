package licensing;

import book.BookItem;

/** A book's license as the server gives it, and a book together with its license. */
public final class BookLicensing {
    public static final class LicenseWithMessage {
    }

    public static final class LicensedBook {
        public final BookItem book;
        public final LicenseWithMessage license;

        public LicensedBook(BookItem book, LicenseWithMessage license) {
            this.book = book;
            this.license = license;
        }
    }
}
