// Stand-in: Firebase Cloud Messaging's FirebaseMessaging (an outside service: no push here), called members only:
// a = app, d = context, k = metadata (a = app version code), e() = subtype, static d(context) = token store.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.pm.PackageManager;

import appcore.AppInstance;

public final class FirebaseMessaging {
    public final AppInstance a;
    public final Context d;
    public final Metadata k;

    public FirebaseMessaging(AppInstance app, Context context) {
        a = app;
        d = context;
        k = new Metadata(context);
    }

    public static a_2 d(Context context) {
        return new a_2(context);
    }

    public String e() {
        return "[DEFAULT]".equals(a.name) ? "" : a.name;
    }

    public static final class Metadata {
        private final Context context;

        Metadata(Context context) {
            this.context = context;
        }

        public String a() {
            try {
                return Integer.toString(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
    }
}
