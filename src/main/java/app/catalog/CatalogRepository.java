package app.catalog;

import app.catalog.local.LocalCatalogSource;
import app.catalog.remote.RemoteCatalogSource;

/** The catalog from its remote source and its local copy. */
public final class CatalogRepository {
    public final RemoteCatalogSource remote;
    public final LocalCatalogSource local;

    public CatalogRepository(RemoteCatalogSource remote, LocalCatalogSource local) {
        this.remote = remote;
        this.local = local;
    }
}
