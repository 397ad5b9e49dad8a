package com.evsanor.pressreader.android.core.catalog.books.exception;

/** Renewing the book's licence failed. */
public final class RenewBookFailedException extends Exception {
}
