package com.evsanor.pressreader.android.core.analytics.customprofiles;

/** A custom analytics profile kept for an issue's title: its id, type, tracker and version. */
public final class CustomProfile {
    public final String id;
    public final String type;
    public final String trackerID;
    public final int version;

    public CustomProfile(String id, String type, String trackerID, int version) {
        this.id = id;
        this.type = type;
        this.trackerID = trackerID;
        this.version = version;
    }
}
