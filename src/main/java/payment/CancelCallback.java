package payment;

import android.content.DialogInterface;

import payment.ui.PaymentOptionsFragment;

/** The cancel button of a payment confirmation: leaves the payment options screen. */
public final class CancelCallback implements DialogInterface.OnClickListener {
    public final PaymentOptionsFragment fragment;

    public CancelCallback(PaymentOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (fragment.isAdded()) fragment.getParentFragmentManager().popBackStack();
    }
}
