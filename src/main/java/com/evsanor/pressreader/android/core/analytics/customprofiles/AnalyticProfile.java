/*
 * Holds one analytics profile as four immutable values, built directly or from a Gson object
 * through the shared Companion's fromJson.
 */
package com.evsanor.pressreader.android.core.analytics.customprofiles;

import com.google.gson.JsonObject;

import json.JsonHelper;

/** An analytics profile an article reports to (as ArticleJson writes it: Id, Type, TrackerId, Version). */
public final class AnalyticProfile {
    public static final Companion Companion = new Companion();

    public final String id;
    public final String type;
    public final String trackerId;
    public final int version;

    public AnalyticProfile(String id, String type, String trackerId, int version) {
        this.id = id;
        this.type = type;
        this.trackerId = trackerId;
        this.version = version;
    }

    public static final class Companion {
        public AnalyticProfile fromJson(JsonObject json) {
            // Each field is looked up under both its capitalised and its camel-case key name;
            // Version is read as an int with 0 passed beside the keys.
            return new AnalyticProfile(JsonHelper.getString(json, null, "Id", "id"), JsonHelper.getString(json, null, "Type", "type"),
                    JsonHelper.getString(json, null, "TrackerId", "trackerId"), JsonHelper.getInt(json, 0, "Version", "version"));
        }
    }
}
