package app.callbacks;

import android.content.DialogInterface;

/** A button that only closes its dialog. */
public final class DismissAction implements DialogInterface.OnClickListener {
    public static final DismissAction INSTANCE = new DismissAction();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
