package com.evsanor.pressreader.android.core.catalog.books.model;

/** A readable content item of a book; its id is what a licence is requested for. */
public final class BookContent {
    public String contentId;
}
