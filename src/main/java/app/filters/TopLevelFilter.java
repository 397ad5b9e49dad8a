package app.filters;

/** A filter offered above the catalog's categories; the hub's filter data only carries them. */
public final class TopLevelFilter {
}
