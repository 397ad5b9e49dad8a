package app.store;

/** A product of the store, by id, as last loaded. */
public final class StoreItem {
    public final String id;

    public StoreItem(String id) {
        this.id = id;
    }
}
