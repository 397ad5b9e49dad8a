// Stand-in: kotlin.jvm.internal.Intrinsics under the renamed name runtime.NullChecks (methods renamed); hands on to it.
package runtime;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {
    public static void checkExpression(Object v, String expr) { Intrinsics.checkNotNullExpressionValue(v, expr); }
    public static void checkParameter(Object v, String name) { Intrinsics.checkNotNullParameter(v, name); }
}
