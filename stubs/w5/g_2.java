// Stand-in: Google Analytics' GoogleAnalytics under the obfuscated name w5.g_2 (d = its service holder). An outside service: no hit leaves the device.
package w5;

import com.google.android.gms.internal.gtm.zzbx;

public final class g_2 extends a_2 {
    public final zzbx d;

    public g_2(zzbx holder) {
        d = holder;
    }
}
