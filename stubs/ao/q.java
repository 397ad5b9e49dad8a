// Stand-in: Kotlin's kotlin.collections.CollectionsKt under the obfuscated name ao.q (methods renamed); hands on to it.
package ao;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class q {
    public static <T> boolean b0(Iterable<? extends T> it, T e) { return CollectionsKt.contains(it, e); }
    public static <T> List<T> d0(Iterable<? extends T> it, int n) { return CollectionsKt.drop(it, n); }
    public static <T> T h0(Iterable<? extends T> it) { return CollectionsKt.first(it); }
    public static <T> T i0(List<? extends T> l) { return CollectionsKt.first(l); }
    public static <T> T k0(List<? extends T> l) { return CollectionsKt.firstOrNull(l); }
    public static <T> T l0(List<? extends T> l, int i) { return CollectionsKt.getOrNull(l, i); }
    public static <T> T r0(List<? extends T> l) { return CollectionsKt.last(l); }
    public static <T> List<T> w0(Collection<? extends T> c, Iterable<? extends T> it) { return CollectionsKt.plus(c, it); }
    public static <T> T A0(Iterable<? extends T> it) { return CollectionsKt.single(it); }
    public static <T> List<T> D0(Iterable<? extends T> it, Comparator<? super T> c) { return CollectionsKt.sortedWith(it, c); }
    public static <T> List<T> G0(Collection<? extends T> c) { return CollectionsKt.toMutableList(c); }

    // joinToString with Kotlin's default-argument mask: bit 0 separator, 1 prefix, 2 postfix, 5 transform
    public static <T> String p0(Iterable<? extends T> it, CharSequence sep, CharSequence prefix, CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        // Limit and truncated are fixed at Kotlin's defaults, -1 and "...", so no result is ever
        // cut short here, unlike the library's joinToString, which takes both as arguments.
        return CollectionsKt.joinToString(it, (mask & 1) != 0 ? ", " : sep, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }
}
