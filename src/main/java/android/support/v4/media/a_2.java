package android.support.v4.media;

import android.content.SharedPreferences;

import java.util.Arrays;

/** Code the shrinker outlined from several app classes: a preference write, a format, a log line start. */
public final class a_2 {
    /** A resource's data (publications search results to the list state). */
    public static final androidx.arch.core.util.Function a = r -> ((app.account.Resource<?>) r).getData();

    public static void g(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** String.format over the first count arguments; message names the checked expression. */
    public static String c(Object[] args, int count, String format, String message) {
        return String.format(format, Arrays.copyOf(args, count));
    }

    /** Tags the next line of tree and starts its text with prefix. */
    public static StringBuilder d(dt.a_2.a_3 tree, String tag, String prefix) {
        tree.o(tag);
        return new StringBuilder(prefix);
    }
}
