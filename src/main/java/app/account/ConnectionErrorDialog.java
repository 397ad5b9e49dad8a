package app.account;

import android.content.Context;


import com.evsanor.chinapress.android.R;

import app.di4.AppContainer;

/**
 * Dialog that reports a connection problem and offers Retry and Cancel.
 * Each button acts only once, guarded by a shared {@link BooleanFlag}.
 */
public final class ConnectionErrorDialog extends BaseController {
    public ConnectionErrorDialog(Context context1) {
        super(context1);
    }

    /**
     * Shows the dialog with Retry (positive) and Cancel (negative) buttons,
     * using the generic connection error text when no message is set.
     */
    public final void showErrorDialog() {
        // Nothing is shown when the configuration turns connection errors off.
        if (AppContainer.getInstance().getAppConfiguration()
                .downloadSettings.suppressConnectionErrors) {
            return;
        }

        // Retry, Cancel and dialog cancel share this flag, so only the first of them acts.
        BooleanFlag<Boolean> flag = new BooleanFlag<>(Boolean.FALSE);
        Context context = this.context;
        androidx.appcompat.app.b_2.a_2 builder =
                new androidx.appcompat.app.b_2.a_2(context);

        // A message set in tag replaces the default connection error text.
        String message = super.tag;
        if (message == null) {
            message = context.getString(R.string.error_connection);
        }

        var alert = builder.a;
        alert.f = message;

        alert.m = true;

        DialogCancelHandler cancelHandler = new DialogCancelHandler(flag, this);
        alert.n = cancelHandler;

        String positiveBtn = context.getString(R.string.btn_retry);
        DialogPositiveHandler positiveClickListener =
                new DialogPositiveHandler(flag, this, 0);
        builder.h(positiveBtn, positiveClickListener);

        String negativeBtn = context.getString(R.string.btn_cancel);
        DialogClickHandler negativeClickListener = new DialogClickHandler(flag, this, 0);
        builder.e(negativeBtn, negativeClickListener);
        builder.l();

        Marker hook = super.stateListener;
        if (hook != null) {
            // stateListener is cast to HomefeedLoader. Any other implementation throws
            // ClassCastException here.
            HomefeedLoader loader = (HomefeedLoader)hook;
            loader.onConnectionErrorShown();
        }
    }

    // Shows the dialog again while offline, otherwise notifies the close callback.
    public final void retry() {
        // While still offline, retry shows a new dialog with a fresh flag. The earlier dialog's
        // flag is already set.
        if (!NetworkUtils.isConnected()) {
            this.showErrorDialog();
        } else {
            CloseCallback callback = super.closeCallback;
            if (callback != null) {
                callback.onClose();
            }
        }
    }
}
