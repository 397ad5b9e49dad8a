package com.evsanor.pressreader.android.core.purchase;

/** A bundle product as the server's bundle list describes it. */
public final class BundleProduct {
    public final int bundleId;
    public final String name;
    public final boolean subscription;
    public final boolean nonConsumable;
    /** From "is-renewable": a renewing product stays active. */
    public final boolean active;
    public final String price;
    public final IssueDateLimit issueDateLimit;

    public BundleProduct(int bundleId, String name, boolean subscription, boolean nonConsumable, boolean active, String price, IssueDateLimit issueDateLimit) {
        this.bundleId = bundleId;
        this.name = name;
        this.subscription = subscription;
        this.nonConsumable = nonConsumable;
        this.active = active;
        this.price = price;
        this.issueDateLimit = issueDateLimit;
    }

    /** The last issue date the product covers, and how that date is counted. */
    public static final class IssueDateLimit {
        public final int issueDateTo;
        public final String type;

        public IssueDateLimit(int issueDateTo, String type) {
            this.issueDateTo = issueDateTo;
            this.type = type;
        }
    }
}
