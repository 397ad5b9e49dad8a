// Stand-in: Firebase Messaging's service starter under the obfuscated name ha.k_2 (a = bind to the messaging service);
// no push service runs here, so the bind answers -1 at once, as the SDK does when no service binds.
package ha;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Tasks;

public final class k_2 {
    public static g7.g_2 a(Context context, Intent intent) {
        return new g7.g_2(Tasks.forResult(-1));
    }
}
