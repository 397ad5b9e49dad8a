// Stand-in: Google Play services ProviderInstaller under the obfuscated name c7.a_2 (a = installIfNeeded).
// Play services are not on this device, so it fails as the SDK does without them.
package c7;

import android.content.Context;

public final class a_2 {
    public static void a(Context context) throws Exception {
        throw new Exception("Google Play services are not available");
    }
}
