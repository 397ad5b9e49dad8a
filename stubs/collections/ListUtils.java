// Stand-in: Kotlin's kotlin.collections.CollectionsKt under the renamed name collections.ListUtils (methods renamed; also util.ListUtils, util.lang.ListUtils); hands on to it.
package collections;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListUtils {
    public static <T> List<T> concat(Collection<? extends T> c, Iterable<? extends T> it) { return CollectionsKt.plus(c, it); }
    public static <T> T firstOrNull(List<? extends T> l) { return CollectionsKt.firstOrNull(l); }
    public static <T> T firstOrNullOf(List<? extends T> l) { return CollectionsKt.firstOrNull(l); }
    public static <T> T lastOf(List<? extends T> l) { return CollectionsKt.last(l); }
    @SafeVarargs public static <T> List<T> mutableListOf(T... items) { return CollectionsKt.mutableListOf(items); }
    public static <T> List<T> wrapOne(T item) { return CollectionsKt.listOf(item); }
}
