package json;

import com.google.gson.TypeAdapter;

/** Reads and writes one JSON type of the feed API. */
public final class JsonCodec<T> {
    public final TypeAdapter<T> adapter;

    public JsonCodec(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }
}
