// Stand-in: Play Billing's bundled immutable list under the obfuscated name w6.t_2 (b = the empty list).
package w6;

import java.util.Collections;

public final class t_2 {
    public static final r_2 b = new r_2(Collections.emptyList());
}
