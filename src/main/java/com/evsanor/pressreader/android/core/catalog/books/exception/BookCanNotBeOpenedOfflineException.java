package com.evsanor.pressreader.android.core.catalog.books.exception;

/** A book whose licence cannot be checked offline. */
public final class BookCanNotBeOpenedOfflineException extends Exception {
}
