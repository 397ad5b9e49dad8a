// Stand-in: Kotlin's kotlin.collections.ArraysKt under the obfuscated name ao.j_2 (methods renamed); hands on to it.
package ao;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class j_2 {
    public static <T> T a0(T[] a, int i) { return ArraysKt.getOrNull(a, i); }
    public static <T> int b0(T[] a, T e) { return ArraysKt.indexOf(a, e); }
    public static <T> List<T> j0(T[] a) { return ArraysKt.toList(a); }
}
