package android.support.v4.media;

import androidx.lifecycle.h0_2;

import app.account.Resource;

/** Code the shrinker outlined from several app classes: string joins, data-class steps, a state reset. */
public final class c_2 {
    public static String c(String first, String middle, String last) {
        return first + middle + last;
    }

    public static String d(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static int a(int value, int hash, int factor) {
        return (Integer.hashCode(value) + hash) * factor;
    }

    /** Puts the state back to Empty: nothing asked yet. */
    public static void f(h0_2 state) {
        state.l(new Resource.Empty<>());
    }
}
