/*
 * Reads a title's custom analytics profiles from a private preferences file named custom_profiles,
 * where each cid keys a JSON array string. The store builds its Dao on that file when constructed,
 * and the Dao turns the array into CustomProfile objects.
 */
package com.evsanor.pressreader.android.core.analytics.customprofiles;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

/** The user's custom analytics profiles. */
public final class CustomProfileStore {
    public final Context context;
    public final Dao dao;

    public CustomProfileStore(Context context) {
        this.context = context;
        dao = new Dao(context.getSharedPreferences("custom_profiles", Context.MODE_PRIVATE));
    }

    /** The stored profiles, a JSON array of {Id, Type, TrackerId, Version} per title (cid). */
    public static final class Dao {
        public final SharedPreferences prefs;

        public Dao(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        /** The title's profiles. */
        public FutureTask<List<CustomProfile>> loadProfiles(String cid) {
            FutureTask<List<CustomProfile>> task = new FutureTask<>(() -> {
                List<CustomProfile> profiles = new ArrayList<>();
                // A cid with nothing stored reads as "[]" and gives an empty list; malformed JSON
                // makes the task fail, and get() rethrows that wrapped in ExecutionException.
                JSONArray array = new JSONArray(prefs.getString(cid, "[]"));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    // optString and optInt give an empty string and 0 for missing keys, so
                    // incomplete entries still load.
                    profiles.add(new CustomProfile(o.optString("Id"), o.optString("Type"), o.optString("TrackerId"), o.optInt("Version")));
                }
                return profiles;
            });
            // The task finishes on the calling thread before it is returned, so get() does not
            // block.
            task.run();
            return task;
        }
    }
}
