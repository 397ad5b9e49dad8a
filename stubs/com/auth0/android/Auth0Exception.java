// Stand-in: Auth0 SDK base exception (sign-in is an outside service; nothing here signs anyone in).
package com.auth0.android;

public class Auth0Exception extends RuntimeException {
    public Auth0Exception(String message) {
        super(message);
    }
}
