package readiness;

import app.events.AppReadyEvent;
import app.issues.NewspaperCatalog;

/** The app (re)started with its services: titles cached for services no longer listed are dropped. */
public final class AppReadyHandler implements cn.e_2<AppReadyEvent> {
    public final NewspaperCatalog catalog;
    public final int kind;

    public AppReadyHandler(NewspaperCatalog catalog, int kind) {
        this.catalog = catalog;
        this.kind = kind;
    }

    @Override
    public void accept(AppReadyEvent event) {
        catalog.pruneStaleFilters();
    }
}
