package app.billing;

import lo.p_2;

/**
 * Holds the store's billing client. transactionCompleteListener, when set, is told of each finished
 * purchase and whether it succeeded (see PurchaseCallback).
 */
public final class BillingManager {
    public final l3.c_2 billingClient = new l3.c_2();
    public p_2 transactionCompleteListener;

    /** The stand-in store takes every acknowledgement at once; onDone runs on the main thread. */
    public void acknowledge(com.android.billingclient.api.Purchase purchase, Runnable onDone) {
        billingClient.g().post(onDone);
    }
}
