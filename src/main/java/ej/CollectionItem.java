package ej;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** A user collection (tag group): its id and display name. */
public class CollectionItem {
    public String id;
    public String name;

    public CollectionItem(JsonObject json) {
        JsonElement id = json.get("id");
        this.id = id == null || id.isJsonNull() ? null : id.getAsString();
    }
}
