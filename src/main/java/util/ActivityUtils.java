/*
 * Resolves the activity behind a context by handing the lookup to ActivityFinder unchanged.
 */
package util;

import android.app.Activity;
import android.content.Context;

import app.navigation.ActivityFinder;

/** The activity behind a context. */
public final class ActivityUtils {
    public static Activity getActivity(Context context) {
        return ActivityFinder.getActivity(context);
    }
}
