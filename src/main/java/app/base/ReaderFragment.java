package app.base;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's screens; RouterFragment stacks them and reports the top one.
 */
public class ReaderFragment extends Fragment {

    /** A dialog of the screen was cancelled: the screen's own cancel listener, if any, hears it. */
    public static void handleDialogCancel(ReaderFragment fragment, DialogInterface.OnCancelListener listener, DialogInterface dialog) {
        if (listener != null && fragment.isAdded()) {
            listener.onCancel(dialog);
        }
    }
}
