package com.evsanor.pressreader.android.core.catalog.books.drm.model;

import java.util.Date;

/** A content licence as the licence service returns it; passed on whole to the book opener. */
public final class License {
    public String id;
    /** When the licence runs out (null: it doesn't). */
    public Date expirationDate;

    /** The licence has run out (its expiry is now or past). */
    public boolean isExpired() {
        return expirationDate != null && expirationDate.getTime() <= System.currentTimeMillis();
    }
}
