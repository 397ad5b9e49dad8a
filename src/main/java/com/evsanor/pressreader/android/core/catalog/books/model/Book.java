package com.evsanor.pressreader.android.core.catalog.books.model;

/** A book of the books service, as its JSON gives it. */
public final class Book {
    public String id;
    public String cid;
    public String title;
    public String description;
    public String previewUrl;
    public BookContent content;
    public BookContent localContent;

    public String getDescription() {
        return description;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }
}
