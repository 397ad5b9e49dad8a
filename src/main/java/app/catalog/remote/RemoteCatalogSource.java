package app.catalog.remote;

/** The catalog loaded from the backend. */
public interface RemoteCatalogSource {
}
