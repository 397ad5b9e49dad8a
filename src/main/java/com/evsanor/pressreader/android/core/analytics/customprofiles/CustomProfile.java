package com.evsanor.pressreader.android.core.analytics.customprofiles;

import com.google.gson.JsonElement;

/** A custom analytics profile: its id, type, tracker and version as stored for a title, or its id, version and data as the server gives it. */
public final class CustomProfile {
    public final String id;
    public final String type;
    public final String trackerID;
    public final int version;
    public final JsonElement data;

    public CustomProfile(String id, String type, String trackerID, int version) {
        this.id = id;
        this.type = type;
        this.trackerID = trackerID;
        this.version = version;
        this.data = null;
    }

    public CustomProfile(String id, int version, JsonElement data) {
        this.id = id;
        this.type = null;
        this.trackerID = null;
        this.version = version;
        this.data = data;
    }
}
