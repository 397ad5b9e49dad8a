package com.evsanor.pressreader.android;

/** Where a Spoor event happened: the product, the page name, the referrer and the content shown. */
public final class Context {
    public final String product;
    public final String name;
    public final String referrer;
    public final Content content;

    public Context(String product, String name, String referrer, Content content) {
        this.product = product;
        this.name = name;
        this.referrer = referrer;
        this.content = content;
    }
}
