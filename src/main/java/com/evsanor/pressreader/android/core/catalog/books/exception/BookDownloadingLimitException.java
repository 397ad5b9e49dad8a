package com.evsanor.pressreader.android.core.catalog.books.exception;

/** The books download limit of the account is reached. */
public final class BookDownloadingLimitException extends Exception {
}
