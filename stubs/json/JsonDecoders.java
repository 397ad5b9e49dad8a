// Stand-in: Firebase Crashlytics' report JSON transform (its ObjectParser; objects and key/value entries) under the renamed name json.JsonDecoders.
package json;

import android.util.JsonReader;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JsonDecoders {
    public interface Decoder {
        Object decode(JsonReader reader);
    }

    /** An object's members by name: objects as maps, arrays as lists, numbers as strings. */
    public static Map<String, Object> decodeObject(JsonReader reader) {
        try {
            Map<String, Object> map = new LinkedHashMap<>();
            reader.beginObject();
            while (reader.hasNext()) {
                map.put(reader.nextName(), value(reader));
            }
            reader.endObject();
            return map;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A {"key": ..., "value": ...} object as an entry. */
    public static Map.Entry<String, Object> decodeEntry(JsonReader reader) {
        Map<String, Object> map = decodeObject(reader);
        return new AbstractMap.SimpleEntry<>((String) map.get("key"), map.get("value"));
    }

    private static Object value(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT:
                return decodeObject(reader);
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(value(reader));
                }
                reader.endArray();
                return list;
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }
}
