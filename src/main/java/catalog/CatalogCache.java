package catalog;

/** The services' catalogs; disposables holds the container's catalog subscriptions. */
public final class CatalogCache {
    public static final bn.a_2 disposables = new bn.a_2();
}
