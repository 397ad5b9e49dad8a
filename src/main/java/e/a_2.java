/*
 * Helpers that build short strings from chars and ints.
 */
package e;

/** The shrinker's string-building helpers. */
public final class a_2 {
    public static StringBuilder h(char c) {
        return new StringBuilder().append(c);
    }

    /**
     * For example, "x", 5 and ';' give "x5;".
     */
    public static String e(StringBuilder b, int i, char c) {
        return b.append(i).append(c).toString();
    }
}
