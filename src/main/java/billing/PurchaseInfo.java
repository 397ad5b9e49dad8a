package billing;

/** The store purchase an issue order came from: its product and the purchase's token. */
public final class PurchaseInfo {
    public final String productId;
    public final String purchaseToken;

    public PurchaseInfo(String productId, String purchaseToken) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }
}
