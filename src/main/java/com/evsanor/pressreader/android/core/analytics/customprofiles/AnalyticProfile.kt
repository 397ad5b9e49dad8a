package com.evsanor.pressreader.android.core.analytics.customprofiles

import com.google.gson.JsonObject
import json.JsonHelper

/** An analytics profile an article reports to (as ArticleJson writes it: Id, Type, TrackerId, Version). */
data class AnalyticProfile(val id: String?, val type: String?, val trackerId: String?, val version: Int) {
    companion object {
        fun fromJson(json: JsonObject) = AnalyticProfile(
            JsonHelper.getString(json, null, "Id", "id"),
            JsonHelper.getString(json, null, "Type", "type"),
            JsonHelper.getString(json, null, "TrackerId", "trackerId"),
            JsonHelper.getInt(json, 0, "Version", "version")
        )
    }
}
