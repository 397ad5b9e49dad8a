package gh;

import com.android.billingclient.api.Purchase;

import app.billing.PurchaseCallback;

/** Once the store took the acknowledgement, the purchase is reported complete. */
public final class AcknowledgeCallback implements Runnable {
    public final BillingViewModel viewModel;
    public final Purchase purchase;

    public AcknowledgeCallback(BillingViewModel viewModel, Purchase purchase) {
        this.viewModel = viewModel;
        this.purchase = purchase;
    }

    @Override
    public void run() {
        new PurchaseCallback(viewModel.billingManager, purchase, true).run();
    }
}
