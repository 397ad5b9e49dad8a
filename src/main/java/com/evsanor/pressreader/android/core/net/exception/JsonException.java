package com.evsanor.pressreader.android.core.net.exception;

/** A JSON reply that carries an error message instead of a result. */
public class JsonException extends Exception {
    public JsonException(String message) {
        super(message);
    }
}
