// Stand-in: Play services ProviderInstaller under the obfuscated name c7.a_2 (a = installIfNeeded); hands on to com.google.android.gms.security.ProviderInstaller.
package c7;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

public final class a_2 {
    public static void a(Context context) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        ProviderInstaller.installIfNeeded(context);
    }
}
