package api;

import com.google.gson.Gson;
import json.JsonCodec;

/** Makes the JSON codecs of the feed API's reply types. */
public final class FeedApiFactory {
    public static final FeedApiFactory INSTANCE = new FeedApiFactory();
    private final Gson gson = new Gson();

    public <T> JsonCodec<T> create(Class<T> type) {
        return new JsonCodec<>(gson.getAdapter(type));
    }
}
