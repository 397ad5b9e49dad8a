package app.messages;

import com.evsanor.pressreader.android.core.catalog.Catalog;
import java.util.List;

/** Posted when a catalog's signed-in user's books have loaded. */
public final class UserBooksLoadedEvent {
    public final Catalog source;
    public final List<?> books;

    public UserBooksLoadedEvent(Catalog source, List<?> books) {
        this.source = source;
        this.books = books;
    }
}
