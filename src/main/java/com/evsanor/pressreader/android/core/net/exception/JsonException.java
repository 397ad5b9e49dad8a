package com.evsanor.pressreader.android.core.net.exception;

/** A reply that is not the JSON the call expects. */
public class JsonException extends Exception {
    public JsonException(String message) {
        super(message);
    }
}
