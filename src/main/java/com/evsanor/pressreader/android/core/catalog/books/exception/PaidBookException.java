package com.evsanor.pressreader.android.core.catalog.books.exception;

/** The book must be bought before it can be opened. */
public final class PaidBookException extends Exception {
}
