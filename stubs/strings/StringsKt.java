// Stand-in: the Kotlin standard library's kotlin.text.StringsKt under the renamed name strings.StringsKt; hands on to it.
package strings;

public final class StringsKt {
    public static boolean contains(CharSequence text, char c) {
        return kotlin.text.StringsKt.contains(text, c, false);
    }
}
