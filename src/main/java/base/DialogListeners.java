package base;

import android.content.DialogInterface;

/** Dialog button listeners shared by several dialogs. */
public final class DialogListeners {
    /** Closes the dialog and does nothing else. */
    public static final DialogInterface.OnClickListener dismissListener = (dialog, which) -> dialog.dismiss();
}
