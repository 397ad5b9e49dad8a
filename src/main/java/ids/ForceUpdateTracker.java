package ids;

import android.content.Context;
import android.content.SharedPreferences;

/** Whether the next issues request should ask the server to renew the device ids. */
public final class ForceUpdateTracker {
    private final SharedPreferences prefs;

    public ForceUpdateTracker(Context context) {
        prefs = context.getSharedPreferences("force_update", Context.MODE_PRIVATE);
    }

    public boolean isPending() {
        return prefs.getBoolean("pending", false);
    }

    public void clear() {
        prefs.edit().putBoolean("pending", false).apply();
    }
}
