package app.payment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.h0_2;

import app.billing.BillingManager;
import app.repository.IssueRepository;

import com.android.billingclient.api.Purchase;
import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.iap.IapProduct;

/**
 * The payment flow of an issue: the product waiting to be bought (kept over a sign-in), progress,
 * and the result the flow ends with. A purchase is found by asking the store for the user's purchases.
 */
public class PaymentViewModel extends ViewModel {
    public final h0_2<Boolean> progress = new h0_2<>(false);
    public final h0_2<PaymentResult> result = new h0_2<>();
    public final bn.a_2 disposables = new bn.a_2();
    public final IssueRepository issueRepository;
    private final BillingManager billing;
    private final GetIssuesResponse issuesResponse;
    public Service preferredService;
    public IapProduct pendingProduct;
    /** The user asked to buy pendingProduct (sign-in came first). */
    public boolean purchaseRequested;

    public PaymentViewModel(GetIssuesResponse issuesResponse, IssueRepository issueRepository, BillingManager billing) {
        this.issuesResponse = issuesResponse;
        this.issueRepository = issueRepository;
        this.billing = billing;
    }

    public GetIssuesResponse getIssuesResponse() {
        return issuesResponse;
    }

    public void setPreferredService(Service service) {
        preferredService = service;
    }

    public boolean hasPendingPurchase() {
        return pendingProduct != null;
    }

    /**
     * Buys product (null: the pending one) for service (null: the preferred one); resumed marks a
     * purchase taken up again after sign-in, which ends the request. A store purchase of the product
     * completes the flow.
     */
    public void purchase(IapProduct product, Service service, boolean resumed) {
        if (product != null) pendingProduct = product;
        if (service != null) preferredService = service;
        purchaseRequested = !resumed;
        if (pendingProduct == null) return;
        String productId = pendingProduct.productId;
        l3.l_2.a_2 params = new l3.l_2.a_2();
        params.a = pendingProduct.type;
        progress.l(true);
        billing.billingClient.f(new l3.l_2(params), (billingResult, purchases) -> billing.billingClient.g().post(() -> {
            progress.l(false);
            for (Object purchase : purchases) {
                if (((Purchase) purchase).c().contains(productId)) {
                    issuesResponse.purchased = true;
                    pendingProduct = null;
                    complete(true);
                    return;
                }
            }
        }));
    }

    public void finish(PaymentResult paymentResult) {
        progress.l(false);
        result.l(paymentResult);
    }

    /** Ends the flow: success is RESULT_OK (-1), otherwise RESULT_CANCELED (0). */
    public void complete(boolean success) {
        finish(new PaymentResult.Completed(success ? -1 : 0));
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
    }
}
