package ui.handlers;

import android.content.DialogInterface;

/** Retry button of an error the user answers by trying again by hand: it closes the dialog. */
public final class RetryHandler implements DialogInterface.OnClickListener {
    public static final RetryHandler INSTANCE = new RetryHandler();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
