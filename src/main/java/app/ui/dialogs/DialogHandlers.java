/*
 * Exposes DismissListener's DISMISS_ONE under the name DISMISS for dialog buttons.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

import app.account.DismissListener;

/** Dialog button actions. */
public final class DialogHandlers {
    public static final DialogInterface.OnClickListener DISMISS = DismissListener.DISMISS_ONE;
}
