package app.navigation;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import of.NavigationListener;

/**
 * Hands activity results that arrive some other way (a deep link, a fragment) to the newest
 * activity that hosts the app's routers, as if that activity had received them.
 */
public final class ActivityResultDispatcher implements Application.ActivityLifecycleCallbacks {
    private NavigationListener host;
    private final List<NavigationListener> hosts = new ArrayList<>();

    /** False when no router activity is alive. */
    public boolean dispatch(int requestCode, int resultCode, Intent data) {
        if (host == null) {
            return false;
        }
        host.onFragmentActivityResult(requestCode, resultCode, data);
        return true;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof NavigationListener) {
            host = (NavigationListener) activity;
            hosts.add(host);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (hosts.remove(activity)) {
            host = hosts.isEmpty() ? null : hosts.get(hosts.size() - 1);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
