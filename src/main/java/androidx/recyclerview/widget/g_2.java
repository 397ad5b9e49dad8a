package androidx.recyclerview.widget;

/** Code the shrinker outlined from the app's data classes: one step of a hashCode fold. */
public final class g_2 {
    private g_2() {
    }

    /** Adds value's hash to hash, then multiplies by multiplier. */
    public static int a(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** Checks that a callback's captured receiver is there. */
    public static void d(Object receiver) {
        java.util.Objects.requireNonNull(receiver, "this$0");
    }
}
