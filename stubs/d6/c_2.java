// Stand-in: Google Play services GoogleApiAvailability under the obfuscated name d6.c_2 (b = the instance,
// b(Context) = isGooglePlayServicesAvailable). Play services are not on this device: SERVICE_MISSING (1).
package d6;

import android.content.Context;

public final class c_2 {
    public static final c_2 b = new c_2();

    public int b(Context context) {
        return 1;
    }
}
