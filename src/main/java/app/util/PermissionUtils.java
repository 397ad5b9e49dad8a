/*
 * Checks whether a runtime permission is granted and whether the fine-location rationale should be
 * shown, and asks the system for one permission under a fixed request code.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks and requests.
 */
public final class PermissionUtils {
    /**
     * Passed with the request below, so the activity's permission result callback can match its
     * answer.
     */
    public static final int REQUEST_CODE = 3001;

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean shouldShowLocationRationale(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_FINE_LOCATION");
    }

    /** Asks the system for permission; returns true as the request is now pending. */
    public static boolean requestPermission(Activity activity, String permission) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
        // Always true, because the user's answer arrives later in the activity's result callback,
        // not here.
        return true;
    }
}
