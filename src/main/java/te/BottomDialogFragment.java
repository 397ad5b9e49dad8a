package te;

import androidx.fragment.app.DialogFragment;

/** A dialog shown at the bottom of the screen; its close button dismisses it. */
public class BottomDialogFragment extends DialogFragment {
}
