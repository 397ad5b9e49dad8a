// Stand-in: Play Billing's internal logger under the obfuscated name w6.i_2 (g = warn); writes to android.util.Log.
package w6;

import android.util.Log;

public final class i_2 {
    public static void g(String tag, String message) {
        Log.w(tag, message);
    }
}
