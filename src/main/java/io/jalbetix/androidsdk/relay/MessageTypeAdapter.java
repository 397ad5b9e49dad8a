/*
 * A Moshi adapter that writes a message type as its enum constant name and reads it back.
 */
package io.jalbetix.androidsdk.relay;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import app.relay.MessageType;

/** Message types travel by name ("APPLY"). */
public final class MessageTypeAdapter {
    @ToJson
    String toJson(MessageType type) {
        return type.name();
    }

    @FromJson
    MessageType fromJson(String name) {
        // A name matching no constant makes valueOf throw.
        return MessageType.valueOf(name);
    }
}
