package app.events;

import com.evsanor.pressreader.android.core.catalog.Catalog;

/** Posted when a service's catalog was read again, with that catalog. */
public final class CatalogLoadedEvent {
    public final Catalog catalog;

    public CatalogLoadedEvent(Catalog catalog) {
        this.catalog = catalog;
    }
}
