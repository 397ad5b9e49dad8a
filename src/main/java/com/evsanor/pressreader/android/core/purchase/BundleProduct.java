package com.evsanor.pressreader.android.core.purchase;

/** A product on sale for a bundle of titles, as the service lists it. */
public final class BundleProduct {
    public final int bundleId;
    public final String productName;
    public final boolean isSubscription;
    public final boolean nonConsumable;
    public final boolean isRenewable;
    public final String price;
    public final IssueDateLimit issueDateLimit;

    public BundleProduct(int bundleId, String productName, boolean isSubscription, boolean nonConsumable,
                         boolean isRenewable, String price, IssueDateLimit issueDateLimit) {
        this.bundleId = bundleId;
        this.productName = productName;
        this.isSubscription = isSubscription;
        this.nonConsumable = nonConsumable;
        this.isRenewable = isRenewable;
        this.price = price;
        this.issueDateLimit = issueDateLimit;
    }

    /** The newest issue the product gives access to (issueDateTo) and how that limit is counted (type). */
    public static final class IssueDateLimit {
        public final int issueDateTo;
        public final String type;

        public IssueDateLimit(int issueDateTo, String type) {
            this.issueDateTo = issueDateTo;
            this.type = type;
        }
    }
}
