package app.purchase;

import app.base.StateViewModel;
import app.billing.BillingManager;

/** A store purchase checked with the server; its state holds the order's result. */
public final class PurchaseViewModel extends StateViewModel<PurchaseState, Object> {
    public final BillingManager purchaseHandler;

    public PurchaseViewModel(BillingManager purchaseHandler) {
        this.purchaseHandler = purchaseHandler;
    }
}
