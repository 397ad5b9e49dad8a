package io.jalbetix.androidsdk.relay;

import com.squareup.moshi.Json;

import java.util.List;

import app.relay.MessageType;

/** A request to the page: set value at path, or call the function at path with the arguments. */
public final class Message {
    public final String id;
    public final MessageType type;
    public final List<String> path;
    public final WireValue value;
    @Json(name = "argumentList")
    public final List<WireValue> args;

    public Message(String id, MessageType type, List<String> path, WireValue value, List<WireValue> args) {
        this.id = id;
        this.type = type;
        this.path = path;
        this.value = value;
        this.args = args;
    }

    public Message(String id, MessageType type, List<String> path, WireValue value) {
        this(id, type, path, value, null);
    }
}
