package app.newspaper.open;

import app.account.ServiceHolder;
import app.books.BooksRepository;

/** Opens titles of the user's books on the configured services. */
public final class NewspaperOpener {
    public final BooksRepository books;
    public final ServiceHolder services;

    public NewspaperOpener(BooksRepository books, ServiceHolder services) {
        this.books = books;
        this.services = services;
    }
}
