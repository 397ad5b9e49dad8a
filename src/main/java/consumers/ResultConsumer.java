package consumers;

import android.app.Dialog;

import auth.AuthFragment;

/** An outside sign-in finished: its progress dialog closes and so does its screen. */
public final class ResultConsumer implements io.reactivex.rxjava3.functions.Consumer<Object> {
    public final Dialog dialog;
    public final AuthFragment fragment;

    public ResultConsumer(Dialog dialog, AuthFragment fragment, int kind) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void accept(Object result) {
        dialog.dismiss();
        fragment.finish();
    }
}
