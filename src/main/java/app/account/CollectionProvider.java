package app.account;

import java.util.Collection;

public class CollectionProvider implements xq.a_2.c_2 {
    public boolean acquired;

    public CollectionProvider() {
    }

    /**
     * Returns this on the first call only and null on every later call.
     */
    public CollectionProvider acquireOnce() {
        CollectionProvider collectionProvider = null;
        if (!this.acquired) {
            this.acquired = true;
            collectionProvider = this;
        }
        return collectionProvider;
    }

    @Override
    public Iterable a(Object obj) {
        ap.b_2 descriptor = (ap.b_2) obj;
        Collection collection = null;
        if (this.acquired) {
            descriptor = descriptor != null ? descriptor.b() : null;
        }
        if (descriptor != null) {
            collection = descriptor.f();
        }
        return collection != null ? collection : ao.s_2.a;
    }

    public CollectionProvider(boolean acquired) {
        this.acquired = acquired;
    }
}
