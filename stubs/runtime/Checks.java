// Stand-in: kotlin.jvm.internal.Intrinsics under the renamed name runtime.Checks (methods renamed); hands on to it.
package runtime;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    public static boolean areEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    public static void requireParam(Object v, String name) { Intrinsics.checkNotNullParameter(v, name); }
    public static void requireValue(Object v, String expr) { Intrinsics.checkNotNullExpressionValue(v, expr); }
}
