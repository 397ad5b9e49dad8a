/*
 * Holds a billing manager, a purchase and a success flag, all fixed at construction. When run, it
 * passes the purchase and the flag (boxed as a Boolean) to the manager's transaction-complete
 * listener, and does nothing if that listener is null.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import lo.p_2;

import mo.Intrinsics;

public final class PurchaseCallback implements cn.a_2 {

    public final BillingManager billingManager;
    public final Purchase purchase;
    public final boolean success;

    public PurchaseCallback(BillingManager billingManager, Purchase purchase2, boolean success) {
        this.billingManager = billingManager;
        this.purchase = purchase2;
        this.success = success;
    }

    @Override
    public final void run() {
        BillingManager billingManager2 = this.billingManager;
        Purchase purchase2 = this.purchase;
        boolean success = this.success;
        Intrinsics.f(billingManager2, "this$0");
        Intrinsics.f(purchase2, "$purchase");
        // The listener is read from the manager when run is called, not at construction, so the
        // listener set at that moment is the one invoked.
        p_2 transactionCompleteListener = billingManager2.transactionCompleteListener;
        if (transactionCompleteListener != null) {
            transactionCompleteListener.invoke(purchase2, Boolean.valueOf(success));
        }
    }
}
