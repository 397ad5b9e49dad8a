package com.evsanor.pressreader.android.core.catalog.books.model;

/** The books service's answer to a licence renewal, as its JSON gives it. */
public final class BookRenewLicense {
    /** What the user is told about the renewal (for example that books were returned), if anything. */
    public BookRenewLicenseMessage renewLicenseMessage;
}
