// Stand-in: Firebase Cloud Messaging's token Store under the obfuscated name a_2 (a = its preferences, a(subtype, scope) = token key);
// a_3 is its Token (a = token, static a(token, appVersion, time) = encode).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public final class a_2 {
    public final SharedPreferences a;

    a_2(Context context) {
        a = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }

    public String a(String subtype, String scope) {
        return subtype + "|T|" + scope + "|*";
    }

    public static final class a_3 {
        public final String a;

        public a_3(String token) {
            a = token;
        }

        public static String a(String token, String appVersion, long timestamp) {
            try {
                return new JSONObject().put("token", token).put("appVersion", appVersion).put("timestamp", timestamp).toString();
            } catch (JSONException e) {
                return null;
            }
        }
    }
}
