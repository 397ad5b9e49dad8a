// Stand-in: kotlin.collections.EmptyMap under the obfuscated name ao.t_2 (INSTANCE renamed a); holds the real one.
package ao;

public final class t_2 {
    public static final java.util.Map a = kotlin.collections.MapsKt.emptyMap();
}
