package app.base;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's screens; RouterFragment stacks them and reports the top one.
 */
public class ReaderFragment extends Fragment {

    /** The router this screen is stacked in, or null. */
    public com.evsanor.pressreader.android.core.RouterFragment getRouterFragment() {
        Fragment parent = getParentFragment();
        return parent instanceof com.evsanor.pressreader.android.core.RouterFragment ? (com.evsanor.pressreader.android.core.RouterFragment) parent : null;
    }

    /** Closes this screen: pops it from its router's stack, or removes it when it was not stacked. */
    public void finish() {
        if (!isAdded()) return;
        androidx.fragment.app.FragmentManager manager = getParentFragmentManager();
        if (manager.getBackStackEntryCount() > 0) manager.popBackStack();
        else manager.beginTransaction().remove(this).commitAllowingStateLoss();
    }

    /** A dialog of the screen was cancelled: the screen's own cancel listener, if any, hears it. */
    public static void handleDialogCancel(ReaderFragment fragment, DialogInterface.OnCancelListener listener, DialogInterface dialog) {
        if (listener != null && fragment.isAdded()) {
            listener.onCancel(dialog);
        }
    }
}
