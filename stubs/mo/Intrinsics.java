// Stand-in: Kotlin's kotlin.jvm.internal.Intrinsics under the obfuscated name mo.Intrinsics (also mo.i_2); hands on to it.
package mo;

public class Intrinsics {
    public static boolean a(Object x, Object y) { return kotlin.jvm.internal.Intrinsics.areEqual(x, y); }
    public static boolean areEqual(Object x, Object y) { return kotlin.jvm.internal.Intrinsics.areEqual(x, y); }
    public static void e(Object v, String expr) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(v, expr); }
    public static void f(Object v, String name) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, name); }
    public static void n(String name) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name); }
}
