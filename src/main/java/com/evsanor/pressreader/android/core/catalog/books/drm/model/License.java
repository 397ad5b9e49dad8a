package com.evsanor.pressreader.android.core.catalog.books.drm.model;

/** A content licence as the licence service returns it; passed on whole to the book opener. */
public final class License {
}
