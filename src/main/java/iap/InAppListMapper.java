/*
 * When subscribed, asks the billing client for purchases of the query's product type. It then
 * emits the product ids, out of the given list, that those purchases hold.
 */
package iap;

import app.billing.BillingManager;
import com.android.billingclient.api.Purchase;
import java.util.ArrayList;
import java.util.List;
import operators.EmitterSource;
import purchases.ProductQuery;
import reactive.Emitter;
import reactive.OnSubscribe;

/** Emits which of the product ids the store holds purchases of, of the query's product type. */
public final class InAppListMapper implements OnSubscribe {
    public final BillingManager billingManager;
    public final ProductQuery query;
    public final List<?> productIds;

    /**
     * kind is accepted but not stored.
     */
    public InAppListMapper(BillingManager billingManager, ProductQuery query, List<?> productIds, int kind) {
        this.billingManager = billingManager;
        this.query = query;
        this.productIds = productIds;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSubscribe(Emitter emitter) {
        l3.l_2.a_2 params = new l3.l_2.a_2();
        params.a = query.type;
        billingManager.billingClient.f(new l3.l_2(params), (result, purchases) -> {
            // If nothing matches, an empty list is still emitted.
            List<String> owned = new ArrayList<>();
            for (Object purchase : purchases) {
                for (String id : ((Purchase) purchase).c()) {
                    // A purchase can hold several product ids. Each one found in productIds is
                    // added, so an id held by two purchases appears twice.
                    if (productIds.contains(id)) owned.add(id);
                }
            }
            ((EmitterSource.SourceEmitter<Object>) emitter).emit(owned);
        });
    }
}
