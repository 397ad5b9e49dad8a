package billing;

/** A store product as the billing layer lists it, by its product id. */
public class ProductInfo {
    public final String productId;

    public ProductInfo(String productId) {
        this.productId = productId;
    }
}
