/*
 * Holds one auto-delivery subscription read from a JSON object, tagged with the name of the
 * service it came from.
 */
package subscriptions;

import com.google.gson.JsonObject;

import json.JsonHelper;

/** One publication the reader gets delivered (auto-delivery subscription) of a service. */
public class Subscription {
    public String id;
    public String title;
    public String serviceName;

    public static Subscription fromJson(JsonObject json, String serviceName) {
        Subscription s = new Subscription();
        // Each field is read with null passed as the fallback value.
        s.id = JsonHelper.getString(json, "id", null);
        s.title = JsonHelper.getString(json, "title", null);
        s.serviceName = serviceName;
        return s;
    }

    public String getId() {
        return id;
    }
}
