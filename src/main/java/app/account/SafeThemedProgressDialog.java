/*
 * Progress dialog built from a theme wrapper, so it takes its styling from that wrapper. Its
 * dismiss() logs and swallows any exception instead of passing it on.
 */
package app.account;

import android.app.ProgressDialog;
import android.view.ContextThemeWrapper;

import app.logging.Logger;

public final class SafeThemedProgressDialog extends ProgressDialog {
    public SafeThemedProgressDialog(ContextThemeWrapper contextThemeWrapper) {
        super(contextThemeWrapper);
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
