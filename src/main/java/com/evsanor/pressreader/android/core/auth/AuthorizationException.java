package com.evsanor.pressreader.android.core.auth;

/** A sign-in or device authorization failed; message is the text for the user. */
public class AuthorizationException extends Exception {
    public AuthorizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
