// Stand-in: Kotlin's kotlin.collections.CollectionsKt (collectionSizeOrDefault) under the renamed name collections.IterableUtils (also iterables., util.collections.IterableUtils); hands on to it.
package collections;

import kotlin.collections.CollectionsKt;

public final class IterableUtils {
    public static int collectionSize(Iterable<?> it) { return CollectionsKt.collectionSizeOrDefault(it, 10); }
    public static int sizeOf(Iterable<?> it) { return CollectionsKt.collectionSizeOrDefault(it, 10); }
}
