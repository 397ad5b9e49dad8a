/*
 * Runs the target's close action for kind 1, then dismisses the dialog whatever the kind.
 */
package app.dialogs;

import android.content.DialogInterface;

import app.books.returned.MessageCloseAction;

/** Dialog button action; kind picks it. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            ((MessageCloseAction) target).invoke();
        }
        // Outside the if, so dismiss runs for every kind, and for kind 1 only after invoke
        // returns.
        dialog.dismiss();
    }
}
