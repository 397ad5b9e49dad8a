package grouping;

import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** The collections shown together on a collections screen, under collectionName when one is given. */
public final class CollectionGroup extends model.ItemList {
    public final List<Collection> collections;
    public String collectionName;

    public CollectionGroup(java.util.Collection<? extends Collection> collections) {
        super(collections.size());
        this.collections = new ArrayList<>(collections);
        addAll(this.collections);
    }

    /** Reads a collections reply: an array of {id, name}, or an object holding it as "collections". */
    public static CollectionGroup fromJson(JsonElement json) {
        JsonArray array = json.isJsonArray() ? json.getAsJsonArray() : json.getAsJsonObject().getAsJsonArray("collections");
        List<Collection> list = new ArrayList<>();
        if (array != null) {
            for (JsonElement e : array) {
                JsonObject o = e.getAsJsonObject();
                Collection c = new Collection();
                c.id = o.has("id") ? o.get("id").getAsString() : null;
                c.name = o.has("name") ? o.get("name").getAsString() : null;
                list.add(c);
            }
        }
        return new CollectionGroup(list);
    }
}
