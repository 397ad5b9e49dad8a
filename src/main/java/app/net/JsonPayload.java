package app.net;

import com.google.gson.JsonObject;

/** A JSON request body; Builder.json collects its properties. */
public final class JsonPayload {
    public static final class Builder {
        public final JsonObject json = new JsonObject();
    }
}
