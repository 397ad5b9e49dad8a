package products;

/** A premium product offered by the store, by product id. */
public final class PremiumProductInfo {
    public final String productId;

    public PremiumProductInfo(String productId) {
        this.productId = productId;
    }
}
