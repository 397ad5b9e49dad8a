/*
 * Retries a failed step from a dialog button by running the stored action on click.
 */
package app.callbacks;

import android.content.DialogInterface;

/** Retry button: runs the failed step again. */
public final class RetryAction implements DialogInterface.OnClickListener {
    public final io.reactivex.rxjava3.functions.Action action;

    public RetryAction(io.reactivex.rxjava3.functions.Action action, int kind) {
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Action.run may throw any Throwable, so it is caught and handed to dt.a_2.a rather than
        // propagating out of onClick.
        try {
            action.run();
        } catch (Throwable error) {
            dt.a_2.a(error);
        }
    }
}
