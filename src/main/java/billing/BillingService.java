package billing;

import java.util.ArrayList;
import java.util.List;

/** The store's products by id; the store here has no purchases, so each product comes back unpaid. */
public final class BillingService {
    public final BillingManager manager;

    public BillingService(BillingManager manager) {
        this.manager = manager;
    }

    public io.reactivex.rxjava3.core.Single<List<ProductInfo>> loadProducts(List<String> productIds) {
        return io.reactivex.rxjava3.core.Single.fromCallable(() -> {
            List<ProductInfo> products = new ArrayList<>();
            for (String id : productIds) products.add(new ProductInfo(id));
            return products;
        });
    }
}
