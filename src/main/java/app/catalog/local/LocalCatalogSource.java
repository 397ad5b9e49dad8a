package app.catalog.local;

/** The catalog kept on the device. */
public interface LocalCatalogSource {
}
