/*
 * Supplies neighbours for Kotlin reflection's DFS walk: each callable descriptor's overridden
 * descriptors, read from its original when acquired is set. acquireOnce returns this on the first
 * call and null afterwards. Because it sets that same flag, it also switches later walks to
 * originals.
 */
package app.account;

import java.util.Collection;

public class CollectionProvider implements kotlin.reflect.jvm.internal.impl.utils.DFS.Neighbors {
    public boolean acquired;

    public CollectionProvider() {
    }

    public CollectionProvider acquireOnce() {
        CollectionProvider collectionProvider = null;
        if (!this.acquired) {
            this.acquired = true;
            collectionProvider = this;
        }
        return collectionProvider;
    }

    @Override
    public Iterable getNeighbors(Object obj) {
        kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor descriptor = (kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor) obj;
        Collection collection = null;
        if (this.acquired) {
            descriptor = descriptor != null ? descriptor.getOriginal() : null;
        }
        if (descriptor != null) {
            collection = descriptor.getOverriddenDescriptors();
        }
        // A null descriptor or a null collection yields the empty list, so the walk never receives
        // null.
        return collection != null ? collection : kotlin.collections.EmptyList.INSTANCE;
    }

    public CollectionProvider(boolean acquired) {
        this.acquired = acquired;
    }
}
