package app.messages;

import com.evsanor.pressreader.android.core.catalog.Catalog;

import java.util.List;

import results.CatalogResult;

/** The user's books of a catalog have been loaded. */
public final class UserBooksLoadedEvent extends CatalogResult {
    public UserBooksLoadedEvent(Catalog source, List<?> books) {
        super(source, books);
    }
}
