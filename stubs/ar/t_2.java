// Stand-in: Kotlin's kotlin.text.StringsKt under the obfuscated name ar.t_2 (methods renamed, default arguments as given); hands on to it.
package ar;

import java.util.List;
import kotlin.text.StringsKt;

public final class t_2 {
    public static boolean i0(CharSequence s, char c) { return StringsKt.contains(s, c, false); }
    public static int n0(CharSequence s, String find, int start, boolean ignoreCase, int mask) { return StringsKt.indexOf(s, find, start, ignoreCase); }
    public static List<String> x0(CharSequence s, char[] delimiters) { return StringsKt.split(s, delimiters, false, 0); }
    public static List<String> y0(CharSequence s, String[] delimiters, int limit, int mask) { return StringsKt.split(s, delimiters, false, limit); }
}
