package opener;

import book.BookItem;
import com.evsanor.pressreader.android.core.catalog.books.drm.model.License;

/** Opens a book item with the licence obtained for it, in the given open mode. */
public interface BookOpener {
    void openBook(BookItem item, License license, int openMode);
}
