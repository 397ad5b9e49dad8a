package app.payment;

/** How the payment flow ended. */
public abstract class PaymentResult {
    /** Ended with an activity result code (-1: RESULT_OK, 0: RESULT_CANCELED). */
    public static final class Completed extends PaymentResult {
        public final int resultCode;

        public Completed(int resultCode) {
            this.resultCode = resultCode;
        }
    }
}
