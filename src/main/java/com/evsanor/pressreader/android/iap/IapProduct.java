package com.evsanor.pressreader.android.iap;

/** An in-app product offered for an issue; bundleId is null for a single-issue purchase. */
public final class IapProduct {
    public final String bundleId;
    public final String productId;
    public final String title;
    public final boolean purchased;
    public final String price;
    public final String description;
    public final String type;

    public IapProduct(String bundleId, String productId, String title, boolean purchased, String price, String description, String type) {
        this.bundleId = bundleId;
        this.productId = productId;
        this.title = title;
        this.purchased = purchased;
        this.price = price;
        this.description = description;
        this.type = type;
    }

    /** A catalog bundle's product, its price and type given as text. */
    /** A store product known only by id: subscription picks its type, owned or purchased marks it bought. */
    public IapProduct(String bundleId, String productId, boolean purchased, boolean subscription, boolean owned, String price, String description) {
        this(bundleId, productId, null, purchased || owned, price, description, subscription ? "subs" : "inapp");
    }

    public IapProduct(String bundleId, String productId, String title, boolean purchased, float price, String description, Enum<?> type) {
        this(bundleId, productId, title, purchased, String.valueOf(price), description, type == null ? null : type.name());
    }
}
