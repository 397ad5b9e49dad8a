/*
 * A Moshi adapter that writes a wire value type as its enum constant name and parses it back.
 */
package io.jalbetix.androidsdk.relay;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import app.relay.WireValueType;

/** Wire value types travel by name ("RAW"). */
public final class WireValueTypeAdapter {
    @ToJson
    String toJson(WireValueType type) {
        return type.name();
    }

    @FromJson
    WireValueType fromJson(String name) {
        // Any unrecognised name makes valueOf throw.
        return WireValueType.valueOf(name);
    }
}
