package of;

import android.content.Intent;

import com.evsanor.pressreader.android.core.RouterFragment;

/**
 * An activity that hosts a screen router and a dialog router. Implementers override one name of
 * each pair; the other hands on to it.
 */
public interface NavigationListener {
    default RouterFragment getRouter() {
        return getRouterFragment();
    }

    default RouterFragment getRouterFragment() {
        return getRouter();
    }

    /** The router of the app's main screens. */
    default RouterFragment getMainRouter() {
        return getRouterFragment();
    }

    default RouterFragment getDialogRouter() {
        return getDialogRouterFragment();
    }

    default RouterFragment getDialogRouterFragment() {
        return getDialogRouter();
    }

    default void onFragmentActivityResult(int requestCode, int resultCode, Intent data) {
        onRouterActivityResult(requestCode, resultCode, data);
    }

    default void onRouterActivityResult(int requestCode, int resultCode, Intent data) {
        onFragmentActivityResult(requestCode, resultCode, data);
    }

    /** Whether this activity is the app's root screen, where back leaves the app. */
    default boolean isRootScreen() {
        return true;
    }
}
