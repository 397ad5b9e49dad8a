package app.billing;

import io.reactivex.rxjava3.disposables.Disposable;

/** Runs a payment; its verifier checks the purchase until stopped. */
public final class PaymentController {
    public final Verifier verifier = new Verifier();

    /** The running purchase check, if any. */
    public static final class Verifier {
        public Disposable check;

        public void stop() {
            if (check != null) {
                check.dispose();
                check = null;
            }
        }
    }
}
