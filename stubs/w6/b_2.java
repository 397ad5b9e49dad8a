// Stand-in: Play Billing's bundled immutable list constants under the obfuscated name w6.b_2 (e = the empty list).
package w6;

public final class b_2 {
    public static final r_2 e = t_2.b;
}
