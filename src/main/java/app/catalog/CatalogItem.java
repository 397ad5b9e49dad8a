package app.catalog;

/** A catalog title a subscription covers, by its cid. */
public final class CatalogItem {
    public final String cid;

    public CatalogItem(String cid) {
        this.cid = cid;
    }
}
