package app.account;

import android.content.DialogInterface;

import app.base.ReaderFragment;

import java.util.Objects;

public final class ChainedCancelListener implements DialogInterface.OnCancelListener {
    public final Object listener;
    public final int type;
    public final Object state;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Type 0 needs a ConnectionCallback and a BooleanFlag whose value is a non-null Boolean.
        // Any other type passes listener and state to ReaderFragment.handleDialogCancel.
        if (this.type == 0) {
            ConnectionCallback callback = (ConnectionCallback) this.listener;
            BooleanFlag holder = (BooleanFlag) this.state;
            Objects.requireNonNull(callback);
            // Only the first cancel is handled
            if (!(Boolean) holder.value) {
                // The flag is set before dismissing and cancelling, so repeat cancels do nothing.
                holder.value = Boolean.TRUE;
                dialogInterface.dismiss();
                callback.cancel(false);
            }
            return;
        }
        ReaderFragment.handleDialogCancel((ReaderFragment) this.listener,
                (DialogInterface.OnCancelListener) this.state, dialogInterface);
    }

    public ChainedCancelListener(Object obj, Object obj2, int i) {
        this.type = i;
        this.listener = obj;
        this.state = obj2;
    }
}
