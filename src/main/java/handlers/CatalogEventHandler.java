package handlers;

import app.events.CatalogEvent;
import app.issues.NewspaperCatalog;

/** A service's catalog changed: the titles cached for filters on that service are dropped. */
public final class CatalogEventHandler implements cn.e_2<CatalogEvent> {
    public final NewspaperCatalog catalog;
    public final int kind;

    public CatalogEventHandler(NewspaperCatalog catalog, int kind) {
        this.catalog = catalog;
        this.kind = kind;
    }

    @Override
    public void accept(CatalogEvent event) {
        if (Boolean.TRUE.equals(event.value)) catalog.removeFilters(filter -> filter.services.contains(event.service));
    }
}
