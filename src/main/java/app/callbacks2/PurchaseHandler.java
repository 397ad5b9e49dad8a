package app.callbacks2;

import purchases.PurchaseResponse;

/** Runs store purchases and reports each failed one to resultListener. */
public final class PurchaseHandler {
    public final ResultListener resultListener;

    public PurchaseHandler(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public interface ResultListener {
        void onPurchaseFailed(int responseCode, PurchaseResponse.Code code, String sku);
    }
}
