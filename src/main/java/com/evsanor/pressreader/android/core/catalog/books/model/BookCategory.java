/*
 * An immutable books category facet; its fields are boxed, so any of them may be null.
 */
package com.evsanor.pressreader.android.core.catalog.books.model;

/** A books category facet with its hit count. */
public final class BookCategory {
    public final Integer id;
    public final String code;
    public final String name;
    public final Integer count;

    public BookCategory(Integer id, String code, String name, Integer count) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.count = count;
    }
}
