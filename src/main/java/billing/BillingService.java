package billing;

import java.util.ArrayList;
import java.util.List;

/** The store's products by id; the store here has no purchases, so each product comes back unpaid. */
public final class BillingService {
    public final BillingManager manager;

    public BillingService(BillingManager manager) {
        this.manager = manager;
    }

    /** The products (subscriptions) that the app's store knows of these ids; the ids it doesn't know are left out. */
    public io.reactivex.rxjava3.core.Single<List<ProductInfo>> loadProducts(List<String> productIds) {
        List<String> types = new ArrayList<>();
        for (String id : productIds) types.add("subs");
        return app.di4.AppContainer.getInstance().billing.get().queryProductDetails(productIds, types).map(details -> {
            List<ProductInfo> products = new ArrayList<>();
            for (Object product : details) products.add(new ProductInfo(((l3.h_2) product).c));
            return products;
        });
    }
}
