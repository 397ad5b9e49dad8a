package payment;

import android.content.DialogInterface;

import purchase.PaymentEvent;

/** The confirm button of a payment confirmation: runs the request's action. */
public final class ConfirmCallback implements DialogInterface.OnClickListener {
    public final PaymentEvent.ConfirmRequest request;

    public ConfirmCallback(PaymentEvent.ConfirmRequest request) {
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (request.onConfirm != null) request.onConfirm.run();
    }
}
