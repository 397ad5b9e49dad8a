package listeners;

import android.content.DialogInterface;

import app.newspaper.open.NewspaperOpenController;

/** The user cancelled a controller's progress dialog; type 1: the wait for the catalog, which stops. */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final NewspaperOpenController controller;
    public final int type;

    public CancelListener(NewspaperOpenController controller, int type) {
        this.controller = controller;
        this.type = type;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (type == 1 && controller.subscription != null) {
            controller.subscription.dispose();
            controller.subscription = null;
        }
        controller.dismissProgress();
    }
}
