package com.evsanor.pressreader.android.core.catalog.books.model;

import com.evsanor.pressreader.android.core.catalog.books.drm.model.License;

/** A book and its licence, stored together as one JSON value. */
public final class BookWithLicense {
    public final Book book;
    public final License license;

    public BookWithLicense(Book book, License license) {
        this.book = book;
        this.license = license;
    }
}
