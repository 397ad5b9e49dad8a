package com.evsanor.pressreader.android.core.catalog.books.model;

import java.util.Map;

/** A message of the books service for the user; "{key}" in message stands for parameters' value of key. */
public final class BookRenewLicenseMessage {
    public String message;
    public Map<String, String> parameters;
}
