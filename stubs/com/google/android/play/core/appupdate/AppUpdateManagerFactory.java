// Stand-in: Play Core AppUpdateManagerFactory; the manager it makes has no update to offer.
package com.google.android.play.core.appupdate;

import android.content.Context;

public class AppUpdateManagerFactory {
    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager(AppUpdateInfo.NONE);
    }
}
