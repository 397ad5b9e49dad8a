package zd;

import sf.DataStore;

/** Content kept in a data store. */
public final class ContentStore {
    public final DataStore store;

    public ContentStore(DataStore store) {
        this.store = store;
    }
}
