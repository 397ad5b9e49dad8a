package com.evsanor.pressreader.android.core.net.exception;

/** A reply that the server answered with an error code and message. */
public class ResponseException extends Exception {
    public final int statusCode;

    public ResponseException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }
}
