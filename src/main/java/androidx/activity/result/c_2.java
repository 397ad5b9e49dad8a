package androidx.activity.result;

import kotlin.jvm.internal.Intrinsics;

/** The app's shrunk Kotlin helpers: parameter null checks, string joins, data-class steps. */
public final class c_2 {
    public static void h(Object a, String aName, Object b, String bName, Object c, String cName) {
        Intrinsics.checkNotNullParameter(a, aName);
        Intrinsics.checkNotNullParameter(b, bName);
        Intrinsics.checkNotNullParameter(c, cName);
    }

    /** One step of a data class hashCode: (hash + value) * multiplier. */
    public static int a(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static String d(String a, String b) {
        return a + b;
    }

    public static String e(StringBuilder builder, String value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static StringBuilder g(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }
}
