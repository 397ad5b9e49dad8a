package of;

import android.app.Activity;
import android.content.Context;

import app.navigation.ActivityFinder;

/** An activity the app shows; the registry finds the one behind a context. */
public final class ActivityHost {
    public final Activity activity;

    public ActivityHost(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public static final class Registry {
        /** The host of the activity behind context, or null. */
        public ActivityHost find(Context context) {
            Activity activity = ActivityFinder.find(context);
            return activity == null ? null : new ActivityHost(activity);
        }
    }
}
