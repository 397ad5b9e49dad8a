// Stand-in (part of the backend replacement in Server.java): the catalog's "collections" (id, name,
// article ids) are kept with the ones the app creates; one collection is answered with its articles.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class Collections {
    static void seed(JsonObject data, Map<String, JsonObject> collections) {
        if (data.has("collections")) for (JsonElement c : data.getAsJsonArray("collections")) collections.put(c.getAsJsonObject().get("id").getAsString(), c.getAsJsonObject());
    }

    /** The collection with its articles in full, or null when there is none under id. */
    static JsonObject one(Map<String, JsonObject> collections, String id, Function<List<String>, JsonArray> articles) {
        JsonObject c = collections.get(id);
        if (c == null) return null;
        JsonObject out = c.deepCopy();
        JsonArray full = new JsonArray();
        if (c.has("articles")) for (JsonElement a : c.getAsJsonArray("articles")) full.addAll(articles.apply(List.of(a.getAsString())));
        out.add("articles", full);
        return out;
    }
}
