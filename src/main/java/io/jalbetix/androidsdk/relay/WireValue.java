package io.jalbetix.androidsdk.relay;

import app.relay.WireValueType;

/** A value sent between app and page; a reply carries the id of the message it answers. */
public final class WireValue {
    public final String id;
    public final WireValueType type;
    public final Object value;
    public final String name;

    public WireValue(String id, WireValueType type, Object value, String name) {
        this.id = id;
        this.type = type;
        this.value = value;
        this.name = name;
    }

    public WireValue(String id, WireValueType type, Object value) {
        this(id, type, value, null);
    }
}
