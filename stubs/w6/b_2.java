// Stand-in: Play Billing's internal list helper under the obfuscated name w6.b_2 (e = the empty list).
package w6;

import java.util.List;

public final class b_2 {
    public static final List e = t_2.b;
}
