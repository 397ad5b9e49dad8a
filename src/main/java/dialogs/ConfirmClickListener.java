/*
 * Acts on a confirmation dialog's positive button only when kind is 2; every other kind does
 * nothing on click.
 */
package dialogs;

import android.content.DialogInterface;

import app.ixnotor.IxnoTorFragment;
import subscriptions.Subscription;

/** A confirmation dialog's yes, by kind: 2 unsubscribes the subscriptions screen from the publication. */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final Object argument;
    public final int kind;

    public ConfirmClickListener(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Here target must be an IxnoTorFragment and argument a Subscription, or the casts throw
        // ClassCastException.
        if (kind == 2) {
            ((IxnoTorFragment) target).viewModel.unsubscribe((Subscription) argument);
        }
    }
}
