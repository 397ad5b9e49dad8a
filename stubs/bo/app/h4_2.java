// Stand-in: Braze SDK's geofence registration callbacks under the obfuscated name bo.app.h4_2 (b(context, geofences, v) = registered, a/b(e) = failed); no Braze service runs here, so they only log.
package bo.app;

import android.content.Context;
import android.util.Log;

import java.util.List;

public final class h4_2 {
    public static void a(Exception e) {
        Log.e("Braze", "Geofence request failed", e);
    }

    public static void b(Exception e) {
        Log.e("Braze", "Geofence removal failed", e);
    }

    public static void b(Context context, List geofences, Void v) {
        Log.d("Braze", "Geofences registered: " + geofences.size());
    }
}
