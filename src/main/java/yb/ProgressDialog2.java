/*
 * Gives a dialog fragment an indeterminate framework progress dialog, built from the fragment's
 * context each time the dialog is created.
 */
package yb;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/** A progress dialog whose cancel button dismisses it. */
public class ProgressDialog2 extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(requireContext());
        dialog.setIndeterminate(true);
        return dialog;
    }
}
