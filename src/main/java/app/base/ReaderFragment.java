package app.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.di4.AppContainer;
import app.navigation.ActivityFinder;

import com.evsanor.pressreader.android.core.RouterFragment;

import of.NavigationListener;

/**
 * Base of the app's screens; RouterFragment stacks them and reports the top one.
 */
public class ReaderFragment extends Fragment {
    /** Set by the screen that opened this one; its target hears when this screen closes. */
    public int requestCode;
    public ReaderFragment targetController;
    /** Subscriptions made with the screen's view; cleared when the view goes. */
    public final bn.a_2 subscription = new bn.a_2();

    /** Closes this screen: pops it when it is on top of its router's stack, else removes it alone (screens over it stay). */
    public void finish() {
        if (!isAdded()) return;
        androidx.fragment.app.FragmentManager manager = getParentFragmentManager();
        java.util.List<Fragment> shown = manager.getFragments();
        if (manager.getBackStackEntryCount() > 0 && shown.get(shown.size() - 1) == this) manager.popBackStack();
        else manager.beginTransaction().remove(this).commitAllowingStateLoss();
    }

    /** A dialog of the screen was cancelled: the screen's own cancel listener, if any, hears it. */
    public static void handleDialogCancel(ReaderFragment fragment, DialogInterface.OnCancelListener listener, DialogInterface dialog) {
        if (listener != null && fragment.isAdded()) {
            listener.onCancel(dialog);
        }
    }

    public Bundle getArgs() {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
            setArguments(args);
        }
        return args;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public ActivityFinder getPageController() {
        return AppContainer.getInstance().getActivityFinder();
    }

    /** Where the screen registers for its navigation target. */
    public ActivityFinder getNavController() {
        return getPageController();
    }

    public NavigationListener getActivityAsMain() {
        Activity activity = getActivity();
        return activity instanceof NavigationListener ? (NavigationListener) activity : null;
    }

    public bb.BaseActivity getActivityAsBase() {
        Activity activity = getActivity();
        return activity instanceof bb.BaseActivity ? (bb.BaseActivity) activity : null;
    }

    /** The router this screen is stacked in, else the main router (null without one). */
    public RouterFragment getRouterFragment() {
        if (getParentFragment() instanceof RouterFragment) {
            return (RouterFragment) getParentFragment();
        }
        NavigationListener main = getActivityAsMain();
        return main == null ? null : main.getRouterFragment();
    }

    public RouterFragment getDialogRouter() {
        NavigationListener main = getActivityAsMain();
        return main == null ? null : main.getDialogRouter();
    }

    /** Up from this screen: back in its router; top-level screens scroll to their start instead. */
    public void onNavigateUp() {
        RouterFragment router = getRouterFragment();
        if (router != null) {
            router.handleBack();
        }
    }

    public ReaderFragment setCustomTargetController(ReaderFragment target) {
        targetController = target;
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        subscription.clear();
    }

    /** When this screen is removed, a target that handles results hears it closed (cancelled). */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRemoving() && targetController instanceof ActivityResultHandler) {
            ((ActivityResultHandler) targetController).onActivityResult(this, Activity.RESULT_CANCELED, null);
        }
    }

    /** The activity's main router (null without one). */
    public RouterFragment getMainRouter() {
        NavigationListener main = getActivityAsMain();
        return main == null ? null : main.getMainRouter();
    }
}
