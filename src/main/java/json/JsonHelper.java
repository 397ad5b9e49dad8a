/*
 * Reads server JSON without throwing on missing data. getElement walks a path; the multi-key reads
 * try each key in turn, primitive keeps only a primitive, and the typed getters convert it or
 * return a default. normalize lowers the first letter of every key before such reads.
 */
package json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Map;

/**
 * Null-safe reads from server JSON. A key may be a dotted path ("comments.count"); the first*
 * and *FromKeys reads take the first present key, for fields the server spells more than one way.
 */
public final class JsonHelper {
    /** A JSON object under construction. */
    public static final class Builder {
        /**
         * Each builder starts with its own empty object.
         */
        public final JsonObject json = new JsonObject();
    }

    /** The element at the path, or null when a step is missing, not an object, or JSON null. */
    public static JsonElement getElement(JsonElement json, String path) {
        JsonElement e = json;
        // split takes a regex, hence the escaped dot. For {"comments":{"count":3}},
        // "comments.count" gives 3, while "comments.count.x" gives null because 3 is not an
        // object.
        for (String key : path.split("\\.")) {
            if (e == null || !e.isJsonObject()) {
                return null;
            }
            e = e.getAsJsonObject().get(key);
        }
        // JSON null counts as missing, so callers fall back to their defaults.
        return e == null || e.isJsonNull() ? null : e;
    }

    public static JsonElement getChild(JsonElement json, String path) {
        return getElement(json, path);
    }

    static JsonElement first(JsonElement json, String... keys) {
        // Keys are tried in the given order; a key that is missing or null moves on to the next
        // one.
        for (String key : keys) {
            JsonElement e = getElement(json, key);
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    static JsonElement primitive(JsonElement json, String... keys) {
        JsonElement e = first(json, keys);
        // Only the first present key is checked. If that key holds an object, the result is null
        // even when a later key holds a primitive.
        return e != null && e.isJsonPrimitive() ? e : null;
    }

    public static JsonObject getObject(JsonElement json, String... keys) {
        // Unlike first, this keeps looking past a present key that is not an object.
        for (String key : keys) {
            JsonElement e = getElement(json, key);
            if (e != null && e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public static JsonObject firstObject(JsonElement json, String... keys) {
        return getObject(json, keys);
    }

    public static JsonArray getArray(JsonElement json, String path) {
        JsonElement e = getElement(json, path);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    public static String getString(JsonElement json, String path) {
        return getString(json, path, null);
    }

    public static String getString(JsonElement json, String path, String def) {
        JsonElement e = primitive(json, path);
        // A number comes back as its text, so 5 gives "5".
        return e != null ? e.getAsString() : def;
    }

    public static String getString(JsonElement json, String def, String key, String otherKey) {
        return firstString(json, def, key, otherKey);
    }

    public static String firstString(JsonElement json, String def, String... keys) {
        JsonElement e = primitive(json, keys);
        return e != null ? e.getAsString() : def;
    }

    public static String getFromKeys(JsonElement json, String def, String... keys) {
        return firstString(json, def, keys);
    }

    public static String getStringOrDefault(JsonElement json, String path, String def) {
        // A null json gives def.
        return json == null ? def : getString(json, path, def);
    }

    public static int getInt(JsonElement json, String path, int def) {
        JsonElement e = primitive(json, path);
        // A numeric string such as "12" is parsed; any other string makes Gson throw
        // NumberFormatException.
        return e != null ? e.getAsInt() : def;
    }

    public static int getInt(JsonElement json, int def, String... keys) {
        JsonElement e = primitive(json, keys);
        return e != null ? e.getAsInt() : def;
    }

    public static int firstInt(JsonElement json, int def, String... keys) {
        return getInt(json, def, keys);
    }

    public static int getIntFromKeys(JsonElement json, int def, String... keys) {
        return getInt(json, def, keys);
    }

    public static long getLong(JsonElement json, String path) {
        JsonElement e = primitive(json, path);
        // A missing value gives 0.
        return e != null ? e.getAsLong() : 0L;
    }

    public static boolean getBoolean(JsonElement json, String path) {
        JsonElement e = primitive(json, path);
        // A string counts as true only when it reads "true", ignoring case, so "yes" gives false;
        // a missing value gives false.
        return e != null && e.getAsBoolean();
    }

    public static Number getNumber(JsonElement json, String path) {
        JsonElement e = primitive(json, path);
        // A missing value gives null here, unlike getLong's 0.
        return e != null ? e.getAsNumber() : null;
    }

    /** Renames every key, at any depth, to start with a lower-case letter ("Title" -> "title"). */
    public static void normalize(JsonElement json) {
        // Array elements are normalized one by one; primitives are left as they are.
        if (json.isJsonArray()) {
            for (JsonElement e : json.getAsJsonArray()) {
                normalize(e);
            }
        } else if (json.isJsonObject()) {
            JsonObject o = json.getAsJsonObject();
            // The loop runs over a copy, because it removes and adds keys, and changing the
            // object's entries while iterating them would throw ConcurrentModificationException.
            for (Map.Entry<String, JsonElement> entry : new ArrayList<>(o.entrySet())) {
                String key = entry.getKey();
                // Children are normalized before their key is renamed; the same value object is
                // moved under the new key.
                normalize(entry.getValue());
                // Only the first character changes, so "TitleText" becomes "titleText"; an empty
                // key stays as it is.
                String lower = key.isEmpty() ? key : Character.toLowerCase(key.charAt(0)) + key.substring(1);
                if (!lower.equals(key)) {
                    o.remove(key);
                    // If "Title" and "title" both exist, add overwrites, so the capitalised key's
                    // value ends up under "title" whatever the order.
                    o.add(lower, entry.getValue());
                }
            }
        }
    }
}
