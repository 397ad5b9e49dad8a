package gh;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.y0_2;

import app.account.Result;
import app.billing.BillingManager;

/** A store purchase's model: the result of checking its receipt with the server. */
public final class BillingViewModel extends y0_2 {
    public final BillingManager billingManager;
    public final h0_2<Result> purchaseResult = new h0_2<>();

    public BillingViewModel(BillingManager billingManager) {
        this.billingManager = billingManager;
    }
}
