package purchases;

import billing.ProductQuery;
import java.util.ArrayList;
import java.util.List;

/** The store's products through the Play Billing client. */
public final class BillingRepository {
    public final l3.c_2 client = new l3.c_2();

    /** One product of the given type ("inapp", "subs") per SKU. */
    public List<ProductQuery.Product> toProducts(List<String> skus, String type) {
        List<ProductQuery.Product> products = new ArrayList<>();
        for (String sku : skus) products.add(new ProductQuery.Product(sku, type));
        return products;
    }
}
