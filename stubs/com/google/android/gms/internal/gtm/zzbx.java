// Stand-in: Google Analytics' internal service holder zzbx (an outside service), called members only: zzg(context) = the one instance, zzc() = GoogleAnalytics (w5.g_2).
package com.google.android.gms.internal.gtm;

import android.content.Context;

public final class zzbx {
    private static zzbx instance;
    public final Context context;
    private final w5.g_2 analytics;

    private zzbx(Context context) {
        this.context = context;
        analytics = new w5.g_2(this);
    }

    public static synchronized zzbx zzg(Context context) {
        if (instance == null) {
            instance = new zzbx(context.getApplicationContext());
        }
        return instance;
    }

    public w5.g_2 zzc() {
        return analytics;
    }
}
