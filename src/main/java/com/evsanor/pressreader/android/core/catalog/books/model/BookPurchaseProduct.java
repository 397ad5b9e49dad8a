package com.evsanor.pressreader.android.core.catalog.books.model;

/** A purchasable book offer; its token is sent to the checkout. */
public final class BookPurchaseProduct {
    public String productToken;
}
