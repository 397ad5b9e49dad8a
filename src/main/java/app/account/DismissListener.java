/*
 * Dialog click listener with three shared instances. Every kind (0, 1 or 2) just dismisses the
 * dialog, and the clicked button index is never consulted.
 */
package app.account;

import android.content.DialogInterface;


public final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener DISMISS_AND_REFRESH = new DismissListener(2);
    public static final DismissListener DISMISS_ONE = new DismissListener(0);
    public static final DismissListener DISMISS_TWO = new DismissListener(1);
    /**
     * Picks the branch in onClick. Only 0 and 1 have their own branch; any other value takes the
     * last one.
     */
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        if (kind == 0) {
            dialogInterface.dismiss();
        } else if (kind == 1) {
            dialogInterface.dismiss();
        } else {
            dialogInterface.dismiss();
        }
    }

    public DismissListener(int i) {
        this.kind = i;
    }
}
