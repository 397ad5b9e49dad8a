package state;

import app.account.Resource;
import catalog.CatalogMode;

/** What a catalog screen shows: the resource of its items and the mode they belong to. */
public final class CatalogState {
    public final Resource<?> resource;
    public final CatalogMode mode;

    public CatalogState(Resource<?> resource, CatalogMode mode) {
        this.resource = resource;
        this.mode = mode;
    }
}
