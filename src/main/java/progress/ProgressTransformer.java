package progress;

import android.app.ProgressDialog;
import android.content.Context;

import ui.handlers.MainTaskRunnable;

/** Shows a progress dialog while a wrapped Completable runs and dismisses it when it ends. */
public final class ProgressTransformer<T> {
    public final Context context;
    public ProgressDialog dialog;

    public ProgressTransformer(Context context) {
        this.context = context;
    }

    public zm.b_2 wrap(zm.b_2 source) {
        return new zm.b_2.W(source.doOnSubscribe(d -> show()).doFinally(new MainTaskRunnable(this, 6)));
    }

    void show() {
        dialog = ProgressDialog.show(context, null, null, true, false);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }
}
