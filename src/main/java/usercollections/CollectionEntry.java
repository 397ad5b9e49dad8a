/*
 * Reads a collection's id and name from a Gson object, with identity resting on the id alone.
 */
package usercollections;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Objects;

/** A user's collection as a server list names it; equal when ids match. */
public final class CollectionEntry {
    public final String id;
    public final String name;

    public CollectionEntry(JsonObject json) {
        JsonElement id = json.get("id");
        JsonElement name = json.get("name");
        // A missing or JSON-null field becomes null instead of failing; other values go through
        // getAsString.
        this.id = id == null || id.isJsonNull() ? null : id.getAsString();
        this.name = name == null || name.isJsonNull() ? null : name.getAsString();
    }

    @Override
    public boolean equals(Object o) {
        // The name plays no part, and two entries with null ids count as equal.
        return o instanceof CollectionEntry && Objects.equals(id, ((CollectionEntry) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
