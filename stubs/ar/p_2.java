// Stand-in: Kotlin's kotlin.text.StringsKt under the obfuscated name ar.p_2 (methods renamed); hands on to it.
package ar;

import kotlin.text.StringsKt;

public final class p_2 {
    public static boolean Z(String a, String b, boolean ignoreCase) { return StringsKt.equals(a, b, ignoreCase); }
    public static boolean a0(CharSequence s) { return StringsKt.isBlank(s); }
    public static String e0(String s, String oldValue, String newValue) { return StringsKt.replace(s, oldValue, newValue, false); }
}
