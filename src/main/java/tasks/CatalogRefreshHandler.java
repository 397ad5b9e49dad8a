package tasks;

import app.issues.NewspaperCatalog;

/** Publications were updated: every cached filter result is dropped, so the next request loads again. */
public final class CatalogRefreshHandler implements cn.e_2<Object> {
    public final NewspaperCatalog catalog;
    public final int kind;

    public CatalogRefreshHandler(NewspaperCatalog catalog, int kind) {
        this.catalog = catalog;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        catalog.clearCache();
    }
}
