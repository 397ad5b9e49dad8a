package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.home.HomeFragment;

import com.evsanor.pressreader.android.core.RouterFragment;

/**
 * Opens the app's screens in an activity's routers.
 */
public class ActivityFinder {

    /** The activity behind a context, or null. */
    public static Activity find(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void openHome(RouterFragment router) {
        router.showFragment(new HomeFragment(), null, () -> { });
    }

    /** Opens the fragment class named by the intent's caller, with the intent's extras as arguments. */
    public void openFragment(RouterFragment router, RouterFragment dialogRouter, String className, Intent intent) {
        Fragment fragment = router.getChildFragmentManager().getFragmentFactory()
                .instantiate(router.requireContext().getClassLoader(), className);
        fragment.setArguments(intent.getExtras());
        router.showFragment(fragment, className, () -> { });
    }
}
