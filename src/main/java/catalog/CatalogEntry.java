package catalog;

/** An entry of a service's catalog: its id and its place in the catalog's order. */
public final class CatalogEntry {
    public final String id;
    public final int position;

    public CatalogEntry(String id, int position) {
        this.id = id;
        this.position = position;
    }
}
