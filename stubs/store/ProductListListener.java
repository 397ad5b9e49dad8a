// Stand-in: Play Billing's SkuDetailsResponseListener under the renamed name store.ProductListListener (onProductsLoaded = onSkuDetailsResponse).
package store;

import java.util.List;

public interface ProductListListener {
    void onProductsLoaded(StoreResult result, List list);
}
