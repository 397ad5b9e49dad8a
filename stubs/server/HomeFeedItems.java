// Stand-in (part of the backend replacement in Server.java): the home feed's items, built from the
// catalog's "homefeed" entries. Each entry is a story group of its "articles" (its "template" picks
// the group's look), or with "story" true a single story: its one article with its template.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Function;

final class HomeFeedItems {
    static JsonArray items(JsonArray entries, Function<List<String>, JsonArray> articles) {
        JsonArray out = new JsonArray();
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject(), item = new JsonObject();
            JsonArray group = new JsonArray();
            for (JsonElement id : entry.getAsJsonArray("articles")) group.add(articles.apply(List.of(id.getAsString())).get(0));
            if (entry.has("story") && entry.get("story").getAsBoolean()) item = group.get(0).getAsJsonObject().deepCopy();
            else item.add("Articles", group);
            if (entry.has("template")) item.add("Template", entry.get("template"));
            out.add(item);
        }
        return out;
    }
}
