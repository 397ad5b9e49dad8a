// Stand-in: Kotlin's string-template concatenation helper under the renamed name textutil.StringConcat; appends the parts to the builder.
package textutil;

public final class StringConcat {
    public static String concat(StringBuilder builder, String... parts) {
        for (String part : parts) builder.append(part);
        return builder.toString();
    }
}
