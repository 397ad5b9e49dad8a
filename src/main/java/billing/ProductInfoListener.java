package billing;

import java.util.List;

/** Told when the store's product list arrives. */
public interface ProductInfoListener {
    void onProductsLoaded(BillingResponse result, List<ProductInfo> products);
}
