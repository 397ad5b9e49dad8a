/*
 * Error handler for the catalog subscription in openWithPurchase. It dismisses the controller's
 * progress dialog, passes the error to dt.a_2.a, and still reports finishOnSuccess to the
 * callback, the same value the non-waiting path reports.
 */
package app.newspaper.open;

import app.account.ConnectionCallback;
import bb.BaseActivity;

public final class OpenErrorConsumer implements cn.e_2 {
    public final NewspaperOpenController controller;
    public final ConnectionCallback.Listener callback;
    public final BaseActivity activity;
    public final boolean finishOnSuccess;

    public OpenErrorConsumer(NewspaperOpenController controller, ConnectionCallback.Listener callback, BaseActivity activity, boolean finishOnSuccess) {
        this.controller = controller;
        this.callback = callback;
        this.activity = activity;
        this.finishOnSuccess = finishOnSuccess;
    }

    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        controller.dismissProgress();
        dt.a_2.a(error);

        // A finishing activity gets no callback, and neither does a null callback.
        if (callback != null && !activity.isFinishing()) {
            callback.onFinished(finishOnSuccess);
        }
    }
}
