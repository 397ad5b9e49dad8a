package com.evsanor.pressreader.android.core.analytics.customprofiles;

import com.google.gson.JsonElement;

/** A custom analytics profile as the server gives it: its id, version and data. */
public final class CustomProfile {
    public final String id;
    public final int version;
    public final JsonElement data;

    public CustomProfile(String id, int version, JsonElement data) {
        this.id = id;
        this.version = version;
        this.data = data;
    }
}
