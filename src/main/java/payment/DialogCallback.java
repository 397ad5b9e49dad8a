package payment;

import android.content.DialogInterface;

import purchase.PaymentEvent;

/** The button of a payment message's dialog: closes it. */
public final class DialogCallback implements DialogInterface.OnClickListener {
    public final PaymentEvent.MessageRequest request;

    public DialogCallback(PaymentEvent.MessageRequest request) {
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
