/*
 * Dialog cancel listener. Type 0 calls cancel(true) on a ConnectionCallback; any other type calls
 * dispose on its target. A target of the wrong class throws ClassCastException.
 */
package app.account;

import android.content.DialogInterface;

public final class SimpleCancelListener implements DialogInterface.OnCancelListener {
    public final Object target;
    public final int type;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int i = this.type;
        if (i == 0) {
            ((ConnectionCallback) this.target).cancel(true);
        } else {
            ((bn.b_2) this.target).dispose();
        }
    }

    public SimpleCancelListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
