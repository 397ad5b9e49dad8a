package catalog;

/** Which list the catalog screen shows: the publications or the search over them. */
public enum CatalogMode {
    Publications,
    PublicationsSearch
}
