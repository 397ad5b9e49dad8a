package store;

/** The store the reader's purchases go through. */
public final class StoreManager {
}
