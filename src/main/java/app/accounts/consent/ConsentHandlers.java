/*
 * Exposes one shared dialog button action, DISMISS, taken as is from DismissListener.DISMISS_ONE.
 */
package app.accounts.consent;

import android.content.DialogInterface;

import app.account.DismissListener;

/** Dialog button actions. */
public final class ConsentHandlers {
    public static final DialogInterface.OnClickListener DISMISS = DismissListener.DISMISS_ONE;
}
