package app.billing;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import lo.p_2;

/**
 * Holds the store's billing client. transactionCompleteListener, when set, is told of each finished
 * purchase and whether it succeeded (see PurchaseCallback).
 */
public final class BillingManager {
    public final l3.c_2 billingClient = new l3.c_2();
    public p_2 transactionCompleteListener;

    /** The store's purchase records of in-app products, then of subscriptions: (is subscriptions, records), each within 30 s. */
    @SuppressWarnings("unchecked")
    public Observable<zn.h_2<Boolean, List<?>>> queryPurchaseHistory() {
        return Observable.create((zm.q<zn.h_2<Boolean, List<?>>>) (zm.q) new BillingProductQuerier(this)).take(2);
    }

    /** The store's in-app purchases. */
    @SuppressWarnings("unchecked")
    public Single<List<?>> queryPurchases() {
        return Single.create((zm.x_2<List<?>>) (zm.x_2) new BillingProductQuerier(this));
    }

    /** The store's details of the products with these ids and types ("inapp", "subs"); ids it doesn't know are left out. */
    public Single<List<?>> queryProductDetails(List<String> ids, List<String> types) {
        return Single.create(emitter -> {
            List<billing.ProductQuery.Product> products = new ArrayList<>();
            for (int i = 0; i < ids.size(); i++) products.add(new billing.ProductQuery.Product(ids.get(i), types.get(i)));
            billing.ProductQuery.Builder builder = new billing.ProductQuery.Builder();
            builder.setProducts(products);
            billingClient.queryProducts(new billing.ProductQuery(builder), (result, details) -> emitter.onSuccess(result.a == 0 ? details : new ArrayList<>()));
        });
    }

    /** The store takes the purchase's acknowledgement; onDone runs on the main thread once it did. */
    public void acknowledge(com.android.billingclient.api.Purchase purchase, Runnable onDone) {
        billingClient.acknowledge(purchase.a(), onDone);
    }
}
