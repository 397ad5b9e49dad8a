package app.bookmarks;

/** Where the bookmarks screens find their component; startup stores it in Holder. */
public final class BookmarksInjector {
    public static final class Holder {
        public static BookmarksComponentImpl component;
    }
}
