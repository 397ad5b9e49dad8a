/*
 * Progress dialog whose dismiss() logs and swallows any exception raised while closing it, instead
 * of passing it to the caller.
 */
package app.account;

import android.app.ProgressDialog;
import android.content.Context;

import app.logging.Logger;

public final class SafeProgressDialog extends ProgressDialog {
    public SafeProgressDialog(Context context) {
        super(context);
    }

    @Override // android.app.ProgressDialog, android.app.AlertDialog, android.app.Dialog, android.content.DialogInterface
    public final void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            Logger.DEFAULT.error(e);
        }
    }
}
