package com.evsanor.pressreader.android.core.analytics.customprofiles;

/** A custom profile named in a list: id and version. */
public final class ProfileEntry {
    public final String id;
    public final int version;

    public ProfileEntry(String id, int version) {
        this.id = id;
        this.version = version;
    }
}
